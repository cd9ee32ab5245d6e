/*
 * Turns an inflated root view and its layout id into the matching typed binding object for the
 * data binding runtime. A static SparseIntArray, filled once when the class loads, translates each
 * of 135 layout ids into a private key from 1 to 135. getDataBinder switches on that key, checks
 * the root view's tag string and constructs the binding class for that exact layout variant.
 * Layouts with a landscape resource variant accept two tags and return a different class for each.
 * Unknown ids yield null, a missing tag throws RuntimeException and an unlisted tag throws
 * IllegalArgumentException, while collectDependencies hands the runtime one further mapper from
 * the data binding base adapters library.
 */
package de.prirovik.banking.bankingapp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import de.prirovik.banking.bankingapp.binding.ActivityBankverbindungBinding;
import de.prirovik.banking.bankingapp.binding.ActivityBankverbindungenBinding;
import de.prirovik.banking.bankingapp.binding.ActivityFlickerHilfeBinding;
import de.prirovik.banking.bankingapp.binding.ActivityNavigatorBinding;
import de.prirovik.banking.bankingapp.binding.ActivityStartBinding;
import de.prirovik.banking.bankingapp.binding.ActivityTestBinding2;
import de.prirovik.banking.bankingapp.binding.ActivityViewpagerHilfeBinding;
import de.prirovik.banking.bankingapp.binding.FragmentAktivierungscodeOhneFreigabeverfahrenBinding;
import de.prirovik.banking.bankingapp.binding.FragmentAppheberBinding;
import de.prirovik.banking.bankingapp.binding.FragmentAppheberCodeBinding;
import de.prirovik.banking.bankingapp.binding.FragmentAppheberPinBinding;
import de.prirovik.banking.bankingapp.binding.FragmentAppheberVormerkenBinding;
import de.prirovik.banking.bankingapp.binding.FragmentAppheberVormerkungBinding;
import de.prirovik.banking.bankingapp.binding.FragmentAuftragDetailsBinding;
import de.prirovik.banking.bankingapp.binding.FragmentAuftragSimpleBinding;
import de.prirovik.banking.bankingapp.binding.FragmentBankverbindungenBinding;
import de.prirovik.banking.bankingapp.binding.FragmentPeldatixAnlegenBinding;
import de.prirovik.banking.bankingapp.binding.FragmentPeldatixAnlegenLandBinding;
import de.prirovik.banking.bankingapp.binding.FragmentPeldatixBarcodeBinding;
import de.prirovik.banking.bankingapp.binding.FragmentPeldatixBetragBinding;
import de.prirovik.banking.bankingapp.binding.FragmentPeldatixGebuehrenanzeigeBinding;
import de.prirovik.banking.bankingapp.binding.FragmentPeldatixHilfePage1Binding;
import de.prirovik.banking.bankingapp.binding.FragmentPeldatixHilfePage2Binding;
import de.prirovik.banking.bankingapp.binding.FragmentPeldatixHilfePage3Binding;
import de.prirovik.banking.bankingapp.binding.FragmentPeldatixHilfePage4Binding;
import de.prirovik.banking.bankingapp.binding.FragmentPeldatixHilfePage5Binding;
import de.prirovik.banking.bankingapp.binding.FragmentZendetixBinding;
import de.prirovik.banking.bankingapp.binding.FragmentEmpfaengerBinding;
import de.prirovik.banking.bankingapp.binding.FragmentErsteinstiegspinChangeBinding;
import de.prirovik.banking.bankingapp.binding.FragmentFarbdarstellungBinding;
import de.prirovik.banking.bankingapp.binding.FragmentFarbdarstellungLandBinding;
import de.prirovik.banking.bankingapp.binding.FragmentFilialauswahlBinding;
import de.prirovik.banking.bankingapp.binding.FragmentGeldautomatenSucheBinding;
import de.prirovik.banking.bankingapp.binding.FragmentHilfeBinding;
import de.prirovik.banking.bankingapp.binding.FragmentInformationBinding;
import de.prirovik.banking.bankingapp.binding.FragmentInstituteBinding;
import de.prirovik.banking.bankingapp.binding.FragmentIntroWithButtonBinding;
import de.prirovik.banking.bankingapp.binding.FragmentKampagnenProduktinfoBinding;
import de.prirovik.banking.bankingapp.binding.FragmentKontaktformularBinding;
import de.prirovik.banking.bankingapp.binding.FragmentKontenBearbeitenBinding;
import de.prirovik.banking.bankingapp.binding.FragmentKontoListenBinding;
import de.prirovik.banking.bankingapp.binding.FragmentKontoShareBinding;
import de.prirovik.banking.bankingapp.binding.FragmentKontodetailsBinding;
import de.prirovik.banking.bankingapp.binding.FragmentSelbenorRueckgabeBinding;
import de.prirovik.banking.bankingapp.binding.FragmentListSelectBinding;
import de.prirovik.banking.bankingapp.binding.FragmentLoginBinding;
import de.prirovik.banking.bankingapp.binding.FragmentLanbevoBinding;
import de.prirovik.banking.bankingapp.binding.FragmentLanbevoChangeBinding;
import de.prirovik.banking.bankingapp.binding.FragmentMeinedatenBinding;
import de.prirovik.banking.bankingapp.binding.FragmentNachrichtdetailsBinding;
import de.prirovik.banking.bankingapp.binding.FragmentNachrichtenuebersichtBinding;
import de.prirovik.banking.bankingapp.binding.FragmentNachrichtschreibenBinding;
import de.prirovik.banking.bankingapp.binding.FragmentNeueVersionBinding;
import de.prirovik.banking.bankingapp.binding.FragmentOnlinepinChangeBinding;
import de.prirovik.banking.bankingapp.binding.FragmentProzessBinding;
import de.prirovik.banking.bankingapp.binding.FragmentProzessNeuBinding2;
import de.prirovik.banking.bankingapp.binding.FragmentQrcodeBinding;
import de.prirovik.banking.bankingapp.binding.FragmentRegistrierungBinding;
import de.prirovik.banking.bankingapp.binding.FragmentReleaseinhaltBinding;
import de.prirovik.banking.bankingapp.binding.FragmentResponseBinding;
import de.prirovik.banking.bankingapp.binding.FragmentSecureappAnmeldenBinding;
import de.prirovik.banking.bankingapp.binding.FragmentSecureappGeraeteBinding;
import de.prirovik.banking.bankingapp.binding.FragmentServiceListEmptyBinding;
import de.prirovik.banking.bankingapp.binding.FragmentQualalixStartBinding;
import de.prirovik.banking.bankingapp.binding.FragmentSperrenBinding;
import de.prirovik.banking.bankingapp.binding.FragmentSperrzeitBinding;
import de.prirovik.banking.bankingapp.binding.FragmentStartBinding;
import de.prirovik.banking.bankingapp.binding.FragmentStartseiteBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTeoBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTerminBestaetigungBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTerminSuccessBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTerminanfrageBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTermindetailsBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTerminvereinbarungBaufinanzierungBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTerminvereinbarungNachrichtBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTerminvereinbarungTerminauswahlBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTransaktionCydevanEingabeBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTransaktionCydevanGeneratorBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTransaktionCompleteFailedBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTransaktionCompleteSuccessfulBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTransaktionItanBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTransaktionSecureappBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTransaktionVerfahrenBinding;
import de.prirovik.banking.bankingapp.binding.FragmentTorsafenBinding;
import de.prirovik.banking.bankingapp.binding.FragmentUmbuchungBinding;
import de.prirovik.banking.bankingapp.binding.FragmentUmsaetzeBinding;
import de.prirovik.banking.bankingapp.binding.FragmentUmsatzBinding;
import de.prirovik.banking.bankingapp.binding.FragmentWelredexBinding;
import de.prirovik.banking.bankingapp.binding.FragmentUmsatzsucheergebnisBinding;
import de.prirovik.banking.bankingapp.binding.ItemBankverbindungBinding;
import de.prirovik.banking.bankingapp.binding.ItemKeyValueBinding;
import de.prirovik.banking.bankingapp.binding.ItemKeyValueKontodetailsSaldoBinding;
import de.prirovik.banking.bankingapp.binding.ItemNachrichtDateianhangUploadBinding;
import de.prirovik.banking.bankingapp.binding.ItemNachrichtenanhaengeListSelectFragmentBinding;
import de.prirovik.banking.bankingapp.binding.ItemNachrichtenuebersichtListSelectFragmentBinding;
import de.prirovik.banking.bankingapp.binding.ItemNachrichtenuebersichtListSelectFragmentGelesenBinding;
import de.prirovik.banking.bankingapp.binding.ItemSectionheaderValueBinding;
import de.prirovik.banking.bankingapp.binding.ItemSectionheaderValueButtonBinding;
import de.prirovik.banking.bankingapp.binding.ItemTerminuebersichtListSelectFragmentBinding;
import de.prirovik.banking.bankingapp.binding.ItemUmbuchungBinding;
import de.prirovik.banking.bankingapp.binding.LayoutActionbarBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAppheberHilfePage1Binding;
import de.prirovik.banking.bankingapp.binding.LayoutAppheberHilfePage1LandBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAppheberHilfePage2Binding;
import de.prirovik.banking.bankingapp.binding.LayoutAppheberHilfePage2LandBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAppheberHilfePage3Binding;
import de.prirovik.banking.bankingapp.binding.LayoutAppheberHilfePage3LandBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAppheberHilfePage4Binding;
import de.prirovik.banking.bankingapp.binding.LayoutAppheberHilfePage4LandBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAuftragAusfuehrungZendetixBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAuftragAusfuehrungsdatumBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAuftragBetragBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAuftragButtonBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAuftragEmpfaengerBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAuftragKennwortUmbuchungBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAuftragKontoBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAuftragVertrauenswuerdigBinding;
import de.prirovik.banking.bankingapp.binding.LayoutAuftragVerwendungszweckBinding;
import de.prirovik.banking.bankingapp.binding.LayoutButtonsBottomBinding;
import de.prirovik.banking.bankingapp.binding.LayoutSecureappHilfePage1Binding;
import de.prirovik.banking.bankingapp.binding.LayoutSecureappHilfePage1LandBinding;
import de.prirovik.banking.bankingapp.binding.LayoutSecureappHilfePage2LandBinding;
import de.prirovik.banking.bankingapp.binding.LayoutSecureappHilfePage2Binding;
import de.prirovik.banking.bankingapp.binding.LayoutSecureappHilfePage3Binding;
import de.prirovik.banking.bankingapp.binding.LayoutSecureappHilfePage3LandBinding;
import de.prirovik.banking.bankingapp.binding.LayoutShareKontodatenCardBinding;
import de.prirovik.banking.bankingapp.binding.LayoutShareQrcodeCardBinding;
import de.prirovik.banking.bankingapp.binding.LayoutTermindetailsBinding;
import de.prirovik.banking.bankingapp.binding.LayoutToolbarBinding;
import de.prirovik.banking.bankingapp.binding.LayoutToolbarButtonBinding;
import de.prirovik.banking.bankingapp.binding.LayoutToolbarMenuBinding;
import de.prirovik.banking.bankingapp.binding.LayoutTopdownShadowLevel1Binding;
import de.prirovik.banking.bankingapp.binding.LayoutTopdownShadowLevel2Binding;
import de.prirovik.banking.bankingapp.binding.LayoutTransaktionCydevanFlickerBinding;
import de.prirovik.banking.bankingapp.binding.LayoutTransaktionCydevanManuellBinding;
import de.prirovik.banking.bankingapp.binding.LayoutTransaktionFreigabeTextBinding;
import de.prirovik.banking.bankingapp.binding.LayoutUmsaetzeSaldoBinding;
import de.prirovik.banking.bankingapp.binding.ViewAppheberBetragsauswahlBinding;
import de.prirovik.banking.bankingapp.binding.ViewDoubleswitchBinding;
import de.prirovik.banking.bankingapp.binding.ViewNumberKeyboardBinding;
import de.prirovik.banking.bankingapp.binding.WidgetFlipperBinding;
import de.prirovik.banking.bankingapp.binding.WidgetKontoBinding;
import de.prirovik.banking.bankingapp.binding.WidgetheaderBannerBinding;
import de.prirovik.banking.bankingapp.binding.WidgetheaderGesamtsaldoBinding;
import de.prirovik.ihb.mobile.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; both lookups read only the static table, so one instance can serve
 * every call. Adding a layout takes three matching edits that share one key: a constant, a put in
 * the static block and a case in the single-view getDataBinder. A put without a case makes that id
 * fall through to null; a case without a put is never reached.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Key 1, the first of the consecutive keys 1 to 135. No key is 0, because the table's get
   * returns 0 for an id it does not hold and getDataBinder treats only values above 0 as known.
   * R.layout.activity_bankverbindung is stored under this key, and its case accepts only the tag
   * layout/activity_bankverbindung_0.
   */
  private static final int LAYOUT_ACTIVITYBANKVERBINDUNG = 1;
  
  /**
   * Key 2, stored for R.layout.activity_bankverbindungen; its case builds
   * ActivityBankverbindungenBinding and throws for any tag other than
   * layout/activity_bankverbindungen_0.
   */
  private static final int LAYOUT_ACTIVITYBANKVERBINDUNGEN = 2;
  
  /**
   * Key 3, stored for R.layout.activity_flicker_hilfe; only the default layout/ tag is listed for
   * it, so a layout-land/ tag would be rejected.
   */
  private static final int LAYOUT_ACTIVITYFLICKERHILFE = 3;
  
  /**
   * Key 4, stored for R.layout.activity_navigator and resolved to ActivityNavigatorBinding when
   * the root tag is layout/activity_navigator_0.
   */
  private static final int LAYOUT_ACTIVITYNAVIGATOR = 4;
  
  /**
   * Key 5, stored for R.layout.activity_start. Worked example: that id reads back 5 from the
   * table, case 5 sees the tag layout/activity_start_0 and returns a new ActivityStartBinding.
   */
  private static final int LAYOUT_ACTIVITYSTART = 5;
  
  /**
   * Key 6, stored for R.layout.activity_test; its case returns ActivityTestBinding2, so the class
   * name does not follow the layout name here.
   */
  private static final int LAYOUT_ACTIVITYTEST = 6;
  
  /**
   * Key 7, stored for R.layout.activity_viewpager_hilfe, with the single accepted tag
   * layout/activity_viewpager_hilfe_0.
   */
  private static final int LAYOUT_ACTIVITYVIEWPAGERHILFE = 7;
  
  /**
   * Key 8, stored for R.layout.fragment_aktivierungscode_ohne_freigabeverfahren and resolved to
   * FragmentAktivierungscodeOhneFreigabeverfahrenBinding.
   */
  private static final int LAYOUT_FRAGMENTAKTIVIERUNGSCODEOHNEFREIGABEVERFAHREN = 8;
  
  /**
   * Keys 9 to 13 hold the five fragment_appheber layouts; this one is R.layout.fragment_appheber,
   * resolved to FragmentAppheberBinding. Each of the five accepts only its own default layout/
   * tag.
   */
  private static final int LAYOUT_FRAGMENTAPPHEBER = 9;
  
  /**
   * Key 10, stored for R.layout.fragment_appheber_code and resolved to
   * FragmentAppheberCodeBinding.
   */
  private static final int LAYOUT_FRAGMENTAPPHEBERCODE = 10;
  
  /**
   * Key 11, stored for R.layout.fragment_appheber_pin and resolved to FragmentAppheberPinBinding.
   */
  private static final int LAYOUT_FRAGMENTAPPHEBERPIN = 11;
  
  /**
   * Key 12, stored for R.layout.fragment_appheber_vormerken; its name differs from key 13 only in
   * the last letters, so check both the put and the case when editing either one.
   */
  private static final int LAYOUT_FRAGMENTAPPHEBERVORMERKEN = 12;
  
  /**
   * Key 13, stored for R.layout.fragment_appheber_vormerkung and resolved to
   * FragmentAppheberVormerkungBinding.
   */
  private static final int LAYOUT_FRAGMENTAPPHEBERVORMERKUNG = 13;
  
  /**
   * Key 14, stored for R.layout.fragment_auftrag_details; the tag
   * layout/fragment_auftrag_details_0 gives FragmentAuftragDetailsBinding.
   */
  private static final int LAYOUT_FRAGMENTAUFTRAGDETAILS = 14;
  
  /**
   * Key 15, stored for R.layout.fragment_auftrag_simple; the tag layout/fragment_auftrag_simple_0
   * gives FragmentAuftragSimpleBinding.
   */
  private static final int LAYOUT_FRAGMENTAUFTRAGSIMPLE = 15;
  
  /**
   * Key 16, stored for R.layout.fragment_bankverbindungen; it is distinct from key 2, the activity
   * layout with nearly the same name.
   */
  private static final int LAYOUT_FRAGMENTBANKVERBINDUNGEN = 16;
  
  /**
   * Key 17, stored for R.layout.fragment_peldatix_anlegen. Its case accepts both the layout/ and
   * the layout-land/ tag and returns FragmentPeldatixAnlegenBinding or
   * FragmentPeldatixAnlegenLandBinding.
   */
  private static final int LAYOUT_FRAGMENTBARZAHLENANLEGEN = 17;
  
  /**
   * Key 18, stored for R.layout.fragment_peldatix_barcode. The switch matches on the number alone,
   * so the constant's wording plays no part in the lookup.
   */
  private static final int LAYOUT_FRAGMENTBARZAHLENBARCODE = 18;
  
  /**
   * Key 19, stored for R.layout.fragment_peldatix_betrag and resolved to
   * FragmentPeldatixBetragBinding.
   */
  private static final int LAYOUT_FRAGMENTBARZAHLENBETRAG = 19;
  
  /**
   * Key 20, stored for R.layout.fragment_peldatix_gebuehrenanzeige and resolved to
   * FragmentPeldatixGebuehrenanzeigeBinding.
   */
  private static final int LAYOUT_FRAGMENTBARZAHLENGEBUEHRENANZEIGE = 20;
  
  /**
   * Keys 21 to 25 hold the five fragment_peldatix_hilfe pages in order, so page n sits at key 20
   * plus n; page 3, for example, is at key 23.
   */
  private static final int LAYOUT_FRAGMENTBARZAHLENHILFEPAGE1 = 21;
  
  /**
   * Key 22, stored for R.layout.fragment_peldatix_hilfe_page2 and resolved to
   * FragmentPeldatixHilfePage2Binding.
   */
  private static final int LAYOUT_FRAGMENTBARZAHLENHILFEPAGE2 = 22;
  
  /**
   * Key 23, which is 20 plus 3, stored for R.layout.fragment_peldatix_hilfe_page3.
   */
  private static final int LAYOUT_FRAGMENTBARZAHLENHILFEPAGE3 = 23;
  
  /**
   * Key 24, stored for R.layout.fragment_peldatix_hilfe_page4 and resolved to
   * FragmentPeldatixHilfePage4Binding.
   */
  private static final int LAYOUT_FRAGMENTBARZAHLENHILFEPAGE4 = 24;
  
  /**
   * Key 25, stored for R.layout.fragment_peldatix_hilfe_page5, the last of the five pages. None of
   * the five has a layout-land/ tag listed.
   */
  private static final int LAYOUT_FRAGMENTBARZAHLENHILFEPAGE5 = 25;
  
  /**
   * Key 26, stored for R.layout.fragment_zendetix, whose case returns FragmentZendetixBinding;
   * find the entry by layout name rather than by this constant.
   */
  private static final int LAYOUT_FRAGMENTDAUERAUFTRAG = 26;
  
  /**
   * Key 27, stored for R.layout.fragment_empfaenger and resolved to FragmentEmpfaengerBinding.
   */
  private static final int LAYOUT_FRAGMENTEMPFAENGER = 27;
  
  /**
   * Key 28, stored for R.layout.fragment_ersteinstiegspin_change and resolved to
   * FragmentErsteinstiegspinChangeBinding.
   */
  private static final int LAYOUT_FRAGMENTERSTEINSTIEGSPINCHANGE = 28;
  
  /**
   * Key 29, stored for R.layout.fragment_farbdarstellung, one of the layouts with two accepted
   * tags; the layout-land/ tag returns FragmentFarbdarstellungLandBinding.
   */
  private static final int LAYOUT_FRAGMENTFARBDARSTELLUNG = 29;
  
  /**
   * Key 30, stored for R.layout.fragment_filialauswahl and resolved to
   * FragmentFilialauswahlBinding.
   */
  private static final int LAYOUT_FRAGMENTFILIALAUSWAHL = 30;
  
  /**
   * Key 31, stored for R.layout.fragment_geldautomaten_suche and resolved to
   * FragmentGeldautomatenSucheBinding.
   */
  private static final int LAYOUT_FRAGMENTGELDAUTOMATENSUCHE = 31;
  
  /**
   * Key 32, stored for R.layout.fragment_hilfe and resolved to FragmentHilfeBinding.
   */
  private static final int LAYOUT_FRAGMENTHILFE = 32;
  
  /**
   * Key 33, stored for R.layout.fragment_information and resolved to FragmentInformationBinding.
   */
  private static final int LAYOUT_FRAGMENTINFORMATION = 33;
  
  /**
   * Key 34, stored for R.layout.fragment_institute and resolved to FragmentInstituteBinding.
   */
  private static final int LAYOUT_FRAGMENTINSTITUTE = 34;
  
  /**
   * Key 35, stored for R.layout.fragment_intro_with_button and resolved to
   * FragmentIntroWithButtonBinding.
   */
  private static final int LAYOUT_FRAGMENTINTROWITHBUTTON = 35;
  
  /**
   * Key 36, stored for R.layout.fragment_kampagnen_produktinfo and resolved to
   * FragmentKampagnenProduktinfoBinding.
   */
  private static final int LAYOUT_FRAGMENTKAMPAGNENPRODUKTINFO = 36;
  
  /**
   * Key 37, stored for R.layout.fragment_kontaktformular and resolved to
   * FragmentKontaktformularBinding.
   */
  private static final int LAYOUT_FRAGMENTKONTAKTFORMULAR = 37;
  
  /**
   * Key 38, stored for R.layout.fragment_konten_bearbeiten and resolved to
   * FragmentKontenBearbeitenBinding.
   */
  private static final int LAYOUT_FRAGMENTKONTENBEARBEITEN = 38;
  
  /**
   * Key 39, stored for R.layout.fragment_konto_listen and resolved to FragmentKontoListenBinding.
   */
  private static final int LAYOUT_FRAGMENTKONTOLISTEN = 39;
  
  /**
   * Key 40, stored for R.layout.fragment_konto_share and resolved to FragmentKontoShareBinding.
   */
  private static final int LAYOUT_FRAGMENTKONTOSHARE = 40;
  
  /**
   * Key 41, stored for R.layout.fragment_kontodetails and resolved to FragmentKontodetailsBinding.
   */
  private static final int LAYOUT_FRAGMENTKONTODETAILS = 41;
  
  /**
   * Key 42, stored for R.layout.fragment_selbenor_rueckgabe and resolved to
   * FragmentSelbenorRueckgabeBinding.
   */
  private static final int LAYOUT_FRAGMENTLASTSCHRIFTRUECKGABE = 42;
  
  /**
   * Key 43, stored for R.layout.fragment_list_select and resolved to FragmentListSelectBinding.
   */
  private static final int LAYOUT_FRAGMENTLISTSELECT = 43;
  
  /**
   * Key 44, stored for R.layout.fragment_login; a layout-land/ tag is rejected here because only
   * layout/fragment_login_0 is listed.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 44;
  
  /**
   * Key 45, stored for R.layout.fragment_lanbevo and resolved to FragmentLanbevoBinding.
   */
  private static final int LAYOUT_FRAGMENTMASTERPASSWORT = 45;
  
  /**
   * Key 46, stored for R.layout.fragment_lanbevo_change and resolved to
   * FragmentLanbevoChangeBinding.
   */
  private static final int LAYOUT_FRAGMENTMASTERPASSWORTCHANGE = 46;
  
  /**
   * Key 47, stored for R.layout.fragment_meinedaten and resolved to FragmentMeinedatenBinding.
   */
  private static final int LAYOUT_FRAGMENTMEINEDATEN = 47;
  
  /**
   * Key 48, stored for R.layout.fragment_nachrichtdetails and resolved to
   * FragmentNachrichtdetailsBinding.
   */
  private static final int LAYOUT_FRAGMENTNACHRICHTDETAILS = 48;
  
  /**
   * Key 49, stored for R.layout.fragment_nachrichtenuebersicht and resolved to
   * FragmentNachrichtenuebersichtBinding.
   */
  private static final int LAYOUT_FRAGMENTNACHRICHTENUEBERSICHT = 49;
  
  /**
   * Key 50, stored for R.layout.fragment_nachrichtschreiben and resolved to
   * FragmentNachrichtschreibenBinding.
   */
  private static final int LAYOUT_FRAGMENTNACHRICHTSCHREIBEN = 50;
  
  /**
   * Key 51, stored for R.layout.fragment_neue_version and resolved to FragmentNeueVersionBinding.
   */
  private static final int LAYOUT_FRAGMENTNEUEVERSION = 51;
  
  /**
   * Key 52, stored for R.layout.fragment_onlinepin_change and resolved to
   * FragmentOnlinepinChangeBinding.
   */
  private static final int LAYOUT_FRAGMENTONLINEPINCHANGE = 52;
  
  /**
   * Key 53, stored for R.layout.fragment_prozess and resolved to FragmentProzessBinding; key 54 is
   * the separate fragment_prozess_neu layout.
   */
  private static final int LAYOUT_FRAGMENTPROZESS = 53;
  
  /**
   * Key 54, stored for R.layout.fragment_prozess_neu; its case returns FragmentProzessNeuBinding2,
   * a class name that does not follow the layout name.
   */
  private static final int LAYOUT_FRAGMENTPROZESSNEU = 54;
  
  /**
   * Key 55, stored for R.layout.fragment_qrcode and resolved to FragmentQrcodeBinding.
   */
  private static final int LAYOUT_FRAGMENTQRCODE = 55;
  
  /**
   * Key 56, stored for R.layout.fragment_registrierung and resolved to
   * FragmentRegistrierungBinding.
   */
  private static final int LAYOUT_FRAGMENTREGISTRIERUNG = 56;
  
  /**
   * Key 57, stored for R.layout.fragment_releaseinhalt and resolved to
   * FragmentReleaseinhaltBinding.
   */
  private static final int LAYOUT_FRAGMENTRELEASEINHALT = 57;
  
  /**
   * Key 58, stored for R.layout.fragment_response and resolved to FragmentResponseBinding.
   */
  private static final int LAYOUT_FRAGMENTRESPONSE = 58;
  
  /**
   * Key 59, stored for R.layout.fragment_secureapp_anmelden and resolved to
   * FragmentSecureappAnmeldenBinding.
   */
  private static final int LAYOUT_FRAGMENTSECUREAPPANMELDEN = 59;
  
  /**
   * Key 60, stored for R.layout.fragment_secureapp_geraete and resolved to
   * FragmentSecureappGeraeteBinding.
   */
  private static final int LAYOUT_FRAGMENTSECUREAPPGERAETE = 60;
  
  /**
   * Key 61, stored for R.layout.fragment_service_list_empty and resolved to
   * FragmentServiceListEmptyBinding.
   */
  private static final int LAYOUT_FRAGMENTSERVICELISTEMPTY = 61;
  
  /**
   * Key 62, stored for R.layout.fragment_qualalix_start and resolved to
   * FragmentQualalixStartBinding.
   */
  private static final int LAYOUT_FRAGMENTSONDERBEDINGUNGENSTART = 62;
  
  /**
   * Key 63, stored for R.layout.fragment_sperren and resolved to FragmentSperrenBinding.
   */
  private static final int LAYOUT_FRAGMENTSPERREN = 63;
  
  /**
   * Key 64, stored for R.layout.fragment_sperrzeit and resolved to FragmentSperrzeitBinding.
   */
  private static final int LAYOUT_FRAGMENTSPERRZEIT = 64;
  
  /**
   * Key 65, stored for R.layout.fragment_start, separate from key 5, the activity_start layout.
   */
  private static final int LAYOUT_FRAGMENTSTART = 65;
  
  /**
   * Key 66, stored for R.layout.fragment_startseite and resolved to FragmentStartseiteBinding.
   */
  private static final int LAYOUT_FRAGMENTSTARTSEITE = 66;
  
  /**
   * Key 67, stored for R.layout.fragment_teo and resolved to FragmentTeoBinding.
   */
  private static final int LAYOUT_FRAGMENTTEO = 67;
  
  /**
   * Key 68, stored for R.layout.fragment_termin_bestaetigung and resolved to
   * FragmentTerminBestaetigungBinding.
   */
  private static final int LAYOUT_FRAGMENTTERMINBESTAETIGUNG = 68;
  
  /**
   * Key 69, stored for R.layout.fragment_termin_success and resolved to
   * FragmentTerminSuccessBinding.
   */
  private static final int LAYOUT_FRAGMENTTERMINSUCCESS = 69;
  
  /**
   * Key 70, stored for R.layout.fragment_terminanfrage and resolved to
   * FragmentTerminanfrageBinding.
   */
  private static final int LAYOUT_FRAGMENTTERMINANFRAGE = 70;
  
  /**
   * Key 71, stored for R.layout.fragment_termindetails; key 119 is the separate
   * layout_termindetails layout.
   */
  private static final int LAYOUT_FRAGMENTTERMINDETAILS = 71;
  
  /**
   * Keys 72 to 74 hold the three fragment_terminvereinbarung layouts; this one is the
   * baufinanzierung layout.
   */
  private static final int LAYOUT_FRAGMENTTERMINVEREINBARUNGBAUFINANZIERUNG = 72;
  
  /**
   * Key 73, stored for R.layout.fragment_terminvereinbarung_nachricht and resolved to
   * FragmentTerminvereinbarungNachrichtBinding.
   */
  private static final int LAYOUT_FRAGMENTTERMINVEREINBARUNGNACHRICHT = 73;
  
  /**
   * Key 74, stored for R.layout.fragment_terminvereinbarung_terminauswahl and resolved to
   * FragmentTerminvereinbarungTerminauswahlBinding.
   */
  private static final int LAYOUT_FRAGMENTTERMINVEREINBARUNGTERMINAUSWAHL = 74;
  
  /**
   * Key 75, stored for R.layout.fragment_transaktion_cydevan_eingabe and resolved to
   * FragmentTransaktionCydevanEingabeBinding.
   */
  private static final int LAYOUT_FRAGMENTTRANSAKTIONCHIPTANEINGABE = 75;
  
  /**
   * Key 76, stored for R.layout.fragment_transaktion_cydevan_generator and resolved to
   * FragmentTransaktionCydevanGeneratorBinding.
   */
  private static final int LAYOUT_FRAGMENTTRANSAKTIONCHIPTANGENERATOR = 76;
  
  /**
   * Key 77, stored for R.layout.fragment_transaktion_complete_failed; its sibling at key 78 is the
   * successful variant.
   */
  private static final int LAYOUT_FRAGMENTTRANSAKTIONCOMPLETEFAILED = 77;
  
  /**
   * Key 78, stored for R.layout.fragment_transaktion_complete_successful and resolved to
   * FragmentTransaktionCompleteSuccessfulBinding.
   */
  private static final int LAYOUT_FRAGMENTTRANSAKTIONCOMPLETESUCCESSFUL = 78;
  
  /**
   * Key 79, stored for R.layout.fragment_transaktion_itan and resolved to
   * FragmentTransaktionItanBinding.
   */
  private static final int LAYOUT_FRAGMENTTRANSAKTIONITAN = 79;
  
  /**
   * Key 80, stored for R.layout.fragment_transaktion_secureapp and resolved to
   * FragmentTransaktionSecureappBinding.
   */
  private static final int LAYOUT_FRAGMENTTRANSAKTIONSECUREAPP = 80;
  
  /**
   * Key 81, stored for R.layout.fragment_transaktion_verfahren and resolved to
   * FragmentTransaktionVerfahrenBinding.
   */
  private static final int LAYOUT_FRAGMENTTRANSAKTIONVERFAHREN = 81;
  
  /**
   * Key 82, stored for R.layout.fragment_torsafen and resolved to FragmentTorsafenBinding.
   */
  private static final int LAYOUT_FRAGMENTUEBERWEISUNG = 82;
  
  /**
   * Key 83, stored for R.layout.fragment_umbuchung; the list row layout item_umbuchung has its own
   * key, 98.
   */
  private static final int LAYOUT_FRAGMENTUMBUCHUNG = 83;
  
  /**
   * Key 84, stored for R.layout.fragment_umsaetze and resolved to FragmentUmsaetzeBinding.
   */
  private static final int LAYOUT_FRAGMENTUMSAETZE = 84;
  
  /**
   * Key 85, stored for R.layout.fragment_umsatz and resolved to FragmentUmsatzBinding.
   */
  private static final int LAYOUT_FRAGMENTUMSATZ = 85;
  
  /**
   * Key 86, stored for R.layout.fragment_welredex and resolved to FragmentWelredexBinding.
   */
  private static final int LAYOUT_FRAGMENTUMSATZSUCHE = 86;
  
  /**
   * Key 87, stored for R.layout.fragment_umsatzsuchergebnis and resolved to
   * FragmentUmsatzsucheergebnisBinding, whose spelling differs from the layout name.
   */
  private static final int LAYOUT_FRAGMENTUMSATZSUCHERGEBNIS = 87;
  
  /**
   * Keys 88 to 98 hold the item_ row layouts; this one is R.layout.item_bankverbindung, resolved
   * to ItemBankverbindungBinding.
   */
  private static final int LAYOUT_ITEMBANKVERBINDUNG = 88;
  
  /**
   * Key 89, stored for R.layout.item_key_value and resolved to ItemKeyValueBinding.
   */
  private static final int LAYOUT_ITEMKEYVALUE = 89;
  
  /**
   * Key 90, stored for R.layout.item_key_value_kontodetails_saldo and resolved to
   * ItemKeyValueKontodetailsSaldoBinding.
   */
  private static final int LAYOUT_ITEMKEYVALUEKONTODETAILSSALDO = 90;
  
  /**
   * Key 91, stored for R.layout.item_nachricht_dateianhang_upload and resolved to
   * ItemNachrichtDateianhangUploadBinding.
   */
  private static final int LAYOUT_ITEMNACHRICHTDATEIANHANGUPLOAD = 91;
  
  /**
   * Key 92, stored for R.layout.item_nachrichtenanhaenge_list_select_fragment and resolved to
   * ItemNachrichtenanhaengeListSelectFragmentBinding.
   */
  private static final int LAYOUT_ITEMNACHRICHTENANHAENGELISTSELECTFRAGMENT = 92;
  
  /**
   * Key 93, stored for R.layout.item_nachrichtenuebersicht_list_select_fragment; key 94 is the
   * _gelesen layout, so the two are told apart by id and tag, not by view content.
   */
  private static final int LAYOUT_ITEMNACHRICHTENUEBERSICHTLISTSELECTFRAGMENT = 93;
  
  /**
   * Key 94, stored for R.layout.item_nachrichtenuebersicht_list_select_fragment_gelesen and
   * resolved to ItemNachrichtenuebersichtListSelectFragmentGelesenBinding.
   */
  private static final int LAYOUT_ITEMNACHRICHTENUEBERSICHTLISTSELECTFRAGMENTGELESEN = 94;
  
  /**
   * Key 95, stored for R.layout.item_sectionheader_value and resolved to
   * ItemSectionheaderValueBinding.
   */
  private static final int LAYOUT_ITEMSECTIONHEADERVALUE = 95;
  
  /**
   * Key 96, stored for R.layout.item_sectionheader_value_button and resolved to
   * ItemSectionheaderValueButtonBinding.
   */
  private static final int LAYOUT_ITEMSECTIONHEADERVALUEBUTTON = 96;
  
  /**
   * Key 97, stored for R.layout.item_terminuebersicht_list_select_fragment and resolved to
   * ItemTerminuebersichtListSelectFragmentBinding.
   */
  private static final int LAYOUT_ITEMTERMINUEBERSICHTLISTSELECTFRAGMENT = 97;
  
  /**
   * Key 98, stored for R.layout.item_umbuchung and resolved to ItemUmbuchungBinding.
   */
  private static final int LAYOUT_ITEMUMBUCHUNG = 98;
  
  /**
   * Key 99, stored for R.layout.layout_actionbar; its case lists only the layout-v21/ tag, so a
   * root tagged with the plain layout/ folder throws.
   */
  private static final int LAYOUT_LAYOUTACTIONBAR = 99;
  
  /**
   * Key 100, stored for R.layout.layout_appheber_hilfe_page1. Keys 100 to 103 are pages 1 to 4
   * (key 99 plus the page number), and each accepts both a layout/ and a layout-land/ tag.
   */
  private static final int LAYOUT_LAYOUTAPPHEBERHILFEPAGE1 = 100;
  
  /**
   * Key 101, stored for R.layout.layout_appheber_hilfe_page2, with portrait and Land binding
   * classes.
   */
  private static final int LAYOUT_LAYOUTAPPHEBERHILFEPAGE2 = 101;
  
  /**
   * Key 102, stored for R.layout.layout_appheber_hilfe_page3, with portrait and Land binding
   * classes.
   */
  private static final int LAYOUT_LAYOUTAPPHEBERHILFEPAGE3 = 102;
  
  /**
   * Key 103, stored for R.layout.layout_appheber_hilfe_page4, with portrait and Land binding
   * classes.
   */
  private static final int LAYOUT_LAYOUTAPPHEBERHILFEPAGE4 = 103;
  
  /**
   * Key 104, stored for R.layout.layout_auftrag_ausfuehrung_zendetix and resolved to
   * LayoutAuftragAusfuehrungZendetixBinding.
   */
  private static final int LAYOUT_LAYOUTAUFTRAGAUSFUEHRUNGDAUERAUFTRAG = 104;
  
  /**
   * Keys 105 to 112 cover the remaining layout_auftrag_ parts; this one is
   * layout_auftrag_ausfuehrungsdatum.
   */
  private static final int LAYOUT_LAYOUTAUFTRAGAUSFUEHRUNGSDATUM = 105;
  
  /**
   * Key 106, stored for R.layout.layout_auftrag_betrag and resolved to LayoutAuftragBetragBinding.
   */
  private static final int LAYOUT_LAYOUTAUFTRAGBETRAG = 106;
  
  /**
   * Key 107, stored for R.layout.layout_auftrag_button and resolved to LayoutAuftragButtonBinding.
   */
  private static final int LAYOUT_LAYOUTAUFTRAGBUTTON = 107;
  
  /**
   * Key 108, stored for R.layout.layout_auftrag_empfaenger and resolved to
   * LayoutAuftragEmpfaengerBinding.
   */
  private static final int LAYOUT_LAYOUTAUFTRAGEMPFAENGER = 108;
  
  /**
   * Key 109, stored for R.layout.layout_auftrag_kennwort_umbuchung and resolved to
   * LayoutAuftragKennwortUmbuchungBinding.
   */
  private static final int LAYOUT_LAYOUTAUFTRAGKENNWORTUMBUCHUNG = 109;
  
  /**
   * Key 110, stored for R.layout.layout_auftrag_konto and resolved to LayoutAuftragKontoBinding.
   */
  private static final int LAYOUT_LAYOUTAUFTRAGKONTO = 110;
  
  /**
   * Key 111, stored for R.layout.layout_auftrag_vertrauenswuerdig and resolved to
   * LayoutAuftragVertrauenswuerdigBinding.
   */
  private static final int LAYOUT_LAYOUTAUFTRAGVERTRAUENSWUERDIG = 111;
  
  /**
   * Key 112, stored for R.layout.layout_auftrag_verwendungszweck and resolved to
   * LayoutAuftragVerwendungszweckBinding.
   */
  private static final int LAYOUT_LAYOUTAUFTRAGVERWENDUNGSZWECK = 112;
  
  /**
   * Key 113, stored for R.layout.layout_buttons_bottom and resolved to LayoutButtonsBottomBinding.
   */
  private static final int LAYOUT_LAYOUTBUTTONSBOTTOM = 113;
  
  /**
   * Key 114, stored for R.layout.layout_secureapp_hilfe_page1. Keys 114 to 116 are pages 1 to 3
   * (key 113 plus the page number), each with a default and a Land binding class.
   */
  private static final int LAYOUT_LAYOUTSECUREAPPHILFEPAGE1 = 114;
  
  /**
   * Key 115, stored for R.layout.layout_secureapp_hilfe_page2; its case tests the default tag
   * before the landscape one.
   */
  private static final int LAYOUT_LAYOUTSECUREAPPHILFEPAGE2 = 115;
  
  /**
   * Key 116, stored for R.layout.layout_secureapp_hilfe_page3; its case tests the landscape tag
   * first.
   */
  private static final int LAYOUT_LAYOUTSECUREAPPHILFEPAGE3 = 116;
  
  /**
   * Key 117, stored for R.layout.layout_share_kontodaten_card and resolved to
   * LayoutShareKontodatenCardBinding.
   */
  private static final int LAYOUT_LAYOUTSHAREKONTODATENCARD = 117;
  
  /**
   * Key 118, stored for R.layout.layout_share_qrcode_card and resolved to
   * LayoutShareQrcodeCardBinding.
   */
  private static final int LAYOUT_LAYOUTSHAREQRCODECARD = 118;
  
  /**
   * Key 119, stored for R.layout.layout_termindetails, separate from key 71, which is
   * fragment_termindetails.
   */
  private static final int LAYOUT_LAYOUTTERMINDETAILS = 119;
  
  /**
   * Key 120, stored for R.layout.layout_toolbar; keys 121 and 122 are its button and menu
   * siblings.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 120;
  
  /**
   * Key 121, stored for R.layout.layout_toolbar_button and resolved to LayoutToolbarButtonBinding.
   */
  private static final int LAYOUT_LAYOUTTOOLBARBUTTON = 121;
  
  /**
   * Key 122, stored for R.layout.layout_toolbar_menu and resolved to LayoutToolbarMenuBinding.
   */
  private static final int LAYOUT_LAYOUTTOOLBARMENU = 122;
  
  /**
   * Key 123, stored for R.layout.layout_topdown_shadow_level_1; the layout name keeps an
   * underscore before the 1, so the tag is layout/layout_topdown_shadow_level_1_0.
   */
  private static final int LAYOUT_LAYOUTTOPDOWNSHADOWLEVEL1 = 123;
  
  /**
   * Key 124, stored for R.layout.layout_topdown_shadow_level_2, with the tag
   * layout/layout_topdown_shadow_level_2_0.
   */
  private static final int LAYOUT_LAYOUTTOPDOWNSHADOWLEVEL2 = 124;
  
  /**
   * Key 125, stored for R.layout.layout_transaktion_cydevan_flicker and resolved to
   * LayoutTransaktionCydevanFlickerBinding.
   */
  private static final int LAYOUT_LAYOUTTRANSAKTIONCHIPTANFLICKER = 125;
  
  /**
   * Key 126, stored for R.layout.layout_transaktion_cydevan_manuell and resolved to
   * LayoutTransaktionCydevanManuellBinding.
   */
  private static final int LAYOUT_LAYOUTTRANSAKTIONCHIPTANMANUELL = 126;
  
  /**
   * Key 127, stored for R.layout.layout_transaktion_freigabe_text and resolved to
   * LayoutTransaktionFreigabeTextBinding.
   */
  private static final int LAYOUT_LAYOUTTRANSAKTIONFREIGABETEXT = 127;
  
  /**
   * Key 128, stored for R.layout.layout_umsaetze_saldo and resolved to LayoutUmsaetzeSaldoBinding.
   */
  private static final int LAYOUT_LAYOUTUMSAETZESALDO = 128;
  
  /**
   * Key 129, stored for R.layout.view_appheber_betragsauswahl and resolved to
   * ViewAppheberBetragsauswahlBinding.
   */
  private static final int LAYOUT_VIEWAPPHEBERBETRAGSAUSWAHL = 129;
  
  /**
   * Key 130, stored for R.layout.view_doubleswitch and resolved to ViewDoubleswitchBinding.
   */
  private static final int LAYOUT_VIEWDOUBLESWITCH = 130;
  
  /**
   * Key 131, stored for R.layout.view_number_keyboard and resolved to ViewNumberKeyboardBinding.
   */
  private static final int LAYOUT_VIEWNUMBERKEYBOARD = 131;
  
  /**
   * Key 132, stored for R.layout.widget_flipper and resolved to WidgetFlipperBinding.
   */
  private static final int LAYOUT_WIDGETFLIPPER = 132;
  
  /**
   * Key 133, stored for R.layout.widget_konto and resolved to WidgetKontoBinding.
   */
  private static final int LAYOUT_WIDGETKONTO = 133;
  
  /**
   * Key 134, stored for R.layout.widgetheader_banner and resolved to WidgetheaderBannerBinding.
   */
  private static final int LAYOUT_WIDGETHEADERBANNER = 134;
  
  /**
   * Key 135, the highest key, stored for R.layout.widgetheader_gesamtsaldo. A new layout would
   * take 136, and the table's capacity below would need to grow with it.
   */
  private static final int LAYOUT_WIDGETHEADERGESAMTSALDO = 135;
  
  /**
   * Maps a layout id to its key; written only in the static block and read by both getDataBinder
   * overloads. The initial capacity of 135 equals the number of puts, so filling it needs no
   * resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(135);
  
  static {
    // Each put stores a layout id with its key. Ids must be distinct: a second put for the same id
    // replaces the earlier key, and the earlier key's case could then never be reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bankverbindung, LAYOUT_ACTIVITYBANKVERBINDUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bankverbindungen, LAYOUT_ACTIVITYBANKVERBINDUNGEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flicker_hilfe, LAYOUT_ACTIVITYFLICKERHILFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigator, LAYOUT_ACTIVITYNAVIGATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewpager_hilfe, LAYOUT_ACTIVITYVIEWPAGERHILFE);
    // The fragment_ entries start here at key 8 and run through key 87, in the same order as the
    // constants and the switch cases.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aktivierungscode_ohne_freigabeverfahren, LAYOUT_FRAGMENTAKTIVIERUNGSCODEOHNEFREIGABEVERFAHREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appheber, LAYOUT_FRAGMENTAPPHEBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appheber_code, LAYOUT_FRAGMENTAPPHEBERCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appheber_pin, LAYOUT_FRAGMENTAPPHEBERPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appheber_vormerken, LAYOUT_FRAGMENTAPPHEBERVORMERKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_appheber_vormerkung, LAYOUT_FRAGMENTAPPHEBERVORMERKUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auftrag_details, LAYOUT_FRAGMENTAUFTRAGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auftrag_simple, LAYOUT_FRAGMENTAUFTRAGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bankverbindungen, LAYOUT_FRAGMENTBANKVERBINDUNGEN);
    // From here on several constants are worded differently from the layout they are stored for.
    // Only this pairing of id and number decides which case runs, so read the layout name here
    // when tracing a lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_peldatix_anlegen, LAYOUT_FRAGMENTBARZAHLENANLEGEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_peldatix_barcode, LAYOUT_FRAGMENTBARZAHLENBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_peldatix_betrag, LAYOUT_FRAGMENTBARZAHLENBETRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_peldatix_gebuehrenanzeige, LAYOUT_FRAGMENTBARZAHLENGEBUEHRENANZEIGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_peldatix_hilfe_page1, LAYOUT_FRAGMENTBARZAHLENHILFEPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_peldatix_hilfe_page2, LAYOUT_FRAGMENTBARZAHLENHILFEPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_peldatix_hilfe_page3, LAYOUT_FRAGMENTBARZAHLENHILFEPAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_peldatix_hilfe_page4, LAYOUT_FRAGMENTBARZAHLENHILFEPAGE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_peldatix_hilfe_page5, LAYOUT_FRAGMENTBARZAHLENHILFEPAGE5);
    // R.layout.fragment_zendetix is stored with key 26, so a view inflated from it reaches the
    // case that returns FragmentZendetixBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zendetix, LAYOUT_FRAGMENTDAUERAUFTRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empfaenger, LAYOUT_FRAGMENTEMPFAENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ersteinstiegspin_change, LAYOUT_FRAGMENTERSTEINSTIEGSPINCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_farbdarstellung, LAYOUT_FRAGMENTFARBDARSTELLUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filialauswahl, LAYOUT_FRAGMENTFILIALAUSWAHL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geldautomaten_suche, LAYOUT_FRAGMENTGELDAUTOMATENSUCHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hilfe, LAYOUT_FRAGMENTHILFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_institute, LAYOUT_FRAGMENTINSTITUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intro_with_button, LAYOUT_FRAGMENTINTROWITHBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kampagnen_produktinfo, LAYOUT_FRAGMENTKAMPAGNENPRODUKTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kontaktformular, LAYOUT_FRAGMENTKONTAKTFORMULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_konten_bearbeiten, LAYOUT_FRAGMENTKONTENBEARBEITEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_konto_listen, LAYOUT_FRAGMENTKONTOLISTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_konto_share, LAYOUT_FRAGMENTKONTOSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kontodetails, LAYOUT_FRAGMENTKONTODETAILS);
    // R.layout.fragment_selbenor_rueckgabe is stored with key 42 and is answered by
    // FragmentSelbenorRueckgabeBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selbenor_rueckgabe, LAYOUT_FRAGMENTLASTSCHRIFTRUECKGABE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_list_select, LAYOUT_FRAGMENTLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    // R.layout.fragment_lanbevo and, on the next line, fragment_lanbevo_change take keys 45 and
    // 46.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lanbevo, LAYOUT_FRAGMENTMASTERPASSWORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lanbevo_change, LAYOUT_FRAGMENTMASTERPASSWORTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meinedaten, LAYOUT_FRAGMENTMEINEDATEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nachrichtdetails, LAYOUT_FRAGMENTNACHRICHTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nachrichtenuebersicht, LAYOUT_FRAGMENTNACHRICHTENUEBERSICHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nachrichtschreiben, LAYOUT_FRAGMENTNACHRICHTSCHREIBEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_neue_version, LAYOUT_FRAGMENTNEUEVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onlinepin_change, LAYOUT_FRAGMENTONLINEPINCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prozess, LAYOUT_FRAGMENTPROZESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prozess_neu, LAYOUT_FRAGMENTPROZESSNEU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcode, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registrierung, LAYOUT_FRAGMENTREGISTRIERUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_releaseinhalt, LAYOUT_FRAGMENTRELEASEINHALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_response, LAYOUT_FRAGMENTRESPONSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_secureapp_anmelden, LAYOUT_FRAGMENTSECUREAPPANMELDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_secureapp_geraete, LAYOUT_FRAGMENTSECUREAPPGERAETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service_list_empty, LAYOUT_FRAGMENTSERVICELISTEMPTY);
    // R.layout.fragment_qualalix_start is stored with key 62 and answered by
    // FragmentQualalixStartBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qualalix_start, LAYOUT_FRAGMENTSONDERBEDINGUNGENSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sperren, LAYOUT_FRAGMENTSPERREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sperrzeit, LAYOUT_FRAGMENTSPERRZEIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_startseite, LAYOUT_FRAGMENTSTARTSEITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_teo, LAYOUT_FRAGMENTTEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_termin_bestaetigung, LAYOUT_FRAGMENTTERMINBESTAETIGUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_termin_success, LAYOUT_FRAGMENTTERMINSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminanfrage, LAYOUT_FRAGMENTTERMINANFRAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_termindetails, LAYOUT_FRAGMENTTERMINDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminvereinbarung_baufinanzierung, LAYOUT_FRAGMENTTERMINVEREINBARUNGBAUFINANZIERUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminvereinbarung_nachricht, LAYOUT_FRAGMENTTERMINVEREINBARUNGNACHRICHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terminvereinbarung_terminauswahl, LAYOUT_FRAGMENTTERMINVEREINBARUNGTERMINAUSWAHL);
    // The two cydevan transaction fragments take keys 75 and 76; the matching flicker and manuell
    // parts further down take 125 and 126.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaktion_cydevan_eingabe, LAYOUT_FRAGMENTTRANSAKTIONCHIPTANEINGABE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaktion_cydevan_generator, LAYOUT_FRAGMENTTRANSAKTIONCHIPTANGENERATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaktion_complete_failed, LAYOUT_FRAGMENTTRANSAKTIONCOMPLETEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaktion_complete_successful, LAYOUT_FRAGMENTTRANSAKTIONCOMPLETESUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaktion_itan, LAYOUT_FRAGMENTTRANSAKTIONITAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaktion_secureapp, LAYOUT_FRAGMENTTRANSAKTIONSECUREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transaktion_verfahren, LAYOUT_FRAGMENTTRANSAKTIONVERFAHREN);
    // R.layout.fragment_torsafen is stored with key 82 and answered by FragmentTorsafenBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_torsafen, LAYOUT_FRAGMENTUEBERWEISUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_umbuchung, LAYOUT_FRAGMENTUMBUCHUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_umsaetze, LAYOUT_FRAGMENTUMSAETZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_umsatz, LAYOUT_FRAGMENTUMSATZ);
    // R.layout.fragment_welredex is stored with key 86 and answered by FragmentWelredexBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welredex, LAYOUT_FRAGMENTUMSATZSUCHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_umsatzsuchergebnis, LAYOUT_FRAGMENTUMSATZSUCHERGEBNIS);
    // Row layouts for lists start here at key 88.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bankverbindung, LAYOUT_ITEMBANKVERBINDUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_value, LAYOUT_ITEMKEYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_key_value_kontodetails_saldo, LAYOUT_ITEMKEYVALUEKONTODETAILSSALDO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nachricht_dateianhang_upload, LAYOUT_ITEMNACHRICHTDATEIANHANGUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nachrichtenanhaenge_list_select_fragment, LAYOUT_ITEMNACHRICHTENANHAENGELISTSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nachrichtenuebersicht_list_select_fragment, LAYOUT_ITEMNACHRICHTENUEBERSICHTLISTSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nachrichtenuebersicht_list_select_fragment_gelesen, LAYOUT_ITEMNACHRICHTENUEBERSICHTLISTSELECTFRAGMENTGELESEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sectionheader_value, LAYOUT_ITEMSECTIONHEADERVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sectionheader_value_button, LAYOUT_ITEMSECTIONHEADERVALUEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_terminuebersicht_list_select_fragment, LAYOUT_ITEMTERMINUEBERSICHTLISTSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_umbuchung, LAYOUT_ITEMUMBUCHUNG);
    // Key 99; the case for this layout accepts only the layout-v21/ tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_actionbar, LAYOUT_LAYOUTACTIONBAR);
    // The four appheber help pages use keys 100 to 103, and each case also accepts its
    // layout-land/ variant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_appheber_hilfe_page1, LAYOUT_LAYOUTAPPHEBERHILFEPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_appheber_hilfe_page2, LAYOUT_LAYOUTAPPHEBERHILFEPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_appheber_hilfe_page3, LAYOUT_LAYOUTAPPHEBERHILFEPAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_appheber_hilfe_page4, LAYOUT_LAYOUTAPPHEBERHILFEPAGE4);
    // R.layout.layout_auftrag_ausfuehrung_zendetix is stored with key 104.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auftrag_ausfuehrung_zendetix, LAYOUT_LAYOUTAUFTRAGAUSFUEHRUNGDAUERAUFTRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auftrag_ausfuehrungsdatum, LAYOUT_LAYOUTAUFTRAGAUSFUEHRUNGSDATUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auftrag_betrag, LAYOUT_LAYOUTAUFTRAGBETRAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auftrag_button, LAYOUT_LAYOUTAUFTRAGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auftrag_empfaenger, LAYOUT_LAYOUTAUFTRAGEMPFAENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auftrag_kennwort_umbuchung, LAYOUT_LAYOUTAUFTRAGKENNWORTUMBUCHUNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auftrag_konto, LAYOUT_LAYOUTAUFTRAGKONTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auftrag_vertrauenswuerdig, LAYOUT_LAYOUTAUFTRAGVERTRAUENSWUERDIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auftrag_verwendungszweck, LAYOUT_LAYOUTAUFTRAGVERWENDUNGSZWECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_buttons_bottom, LAYOUT_LAYOUTBUTTONSBOTTOM);
    // The three secureapp help pages use keys 114 to 116, each with a landscape variant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_secureapp_hilfe_page1, LAYOUT_LAYOUTSECUREAPPHILFEPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_secureapp_hilfe_page2, LAYOUT_LAYOUTSECUREAPPHILFEPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_secureapp_hilfe_page3, LAYOUT_LAYOUTSECUREAPPHILFEPAGE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_kontodaten_card, LAYOUT_LAYOUTSHAREKONTODATENCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_qrcode_card, LAYOUT_LAYOUTSHAREQRCODECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_termindetails, LAYOUT_LAYOUTTERMINDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_button, LAYOUT_LAYOUTTOOLBARBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_menu, LAYOUT_LAYOUTTOOLBARMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topdown_shadow_level_1, LAYOUT_LAYOUTTOPDOWNSHADOWLEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topdown_shadow_level_2, LAYOUT_LAYOUTTOPDOWNSHADOWLEVEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transaktion_cydevan_flicker, LAYOUT_LAYOUTTRANSAKTIONCHIPTANFLICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transaktion_cydevan_manuell, LAYOUT_LAYOUTTRANSAKTIONCHIPTANMANUELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transaktion_freigabe_text, LAYOUT_LAYOUTTRANSAKTIONFREIGABETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_umsaetze_saldo, LAYOUT_LAYOUTUMSAETZESALDO);
    // The view_ and widget layouts fill the last keys, 129 to 135.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_appheber_betragsauswahl, LAYOUT_VIEWAPPHEBERBETRAGSAUSWAHL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_doubleswitch, LAYOUT_VIEWDOUBLESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_number_keyboard, LAYOUT_VIEWNUMBERKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_flipper, LAYOUT_WIDGETFLIPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_konto, LAYOUT_WIDGETKONTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widgetheader_banner, LAYOUT_WIDGETHEADERBANNER);
    // The last of the 135 puts. The static block runs when the class is initialised, so the table
    // is full before either getDataBinder can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widgetheader_gesamtsaldo, LAYOUT_WIDGETHEADERGESAMTSALDO);
  }

  /**
   * Builds the binding for a single root view. The layout id is translated to a key, the root's
   * tag is compared with the tag strings listed for that key, and a new binding for the matching
   * variant is constructed with the given component. Returns null for an id the table does not
   * hold; throws RuntimeException for an untagged root and IllegalArgumentException for an
   * unlisted tag. Each call constructs a new binding; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent id, and no key is 0, so 0 here means the id is
    // not one of this table's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids without a key skip the tag check and go straight to return null, so an untagged view
    // with such an id does not throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and then compared by string equality in whichever case matches.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any variant, so this check fails
      // before the switch is entered.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below ends in either a return or a throw, so none falls through into the next
      // one.
      switch(localizedLayoutId) {
        // The string literal is the receiver of equals, so a tag that is not a String, or a
        // different string, simply fails the test and reaches the throw.
        case  LAYOUT_ACTIVITYBANKVERBINDUNG: {
          if ("layout/activity_bankverbindung_0".equals(tag)) {
            return new ActivityBankverbindungBinding(component, view);
          }
          // The message includes the received tag, so a root inflated from another layout or
          // folder shows its actual tag in the exception text.
          throw new IllegalArgumentException("The tag for activity_bankverbindung is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANKVERBINDUNGEN: {
          if ("layout/activity_bankverbindungen_0".equals(tag)) {
            return new ActivityBankverbindungenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bankverbindungen is invalid. Received: " + tag);
        }
        // Example of a rejected tag: for this key, a root tagged
        // layout-land/activity_flicker_hilfe_0 matches no test and throws.
        case  LAYOUT_ACTIVITYFLICKERHILFE: {
          if ("layout/activity_flicker_hilfe_0".equals(tag)) {
            return new ActivityFlickerHilfeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flicker_hilfe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVIGATOR: {
          if ("layout/activity_navigator_0".equals(tag)) {
            return new ActivityNavigatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigator is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        // The tag follows the layout name activity_test, while the class built is
        // ActivityTestBinding2.
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPAGERHILFE: {
          if ("layout/activity_viewpager_hilfe_0".equals(tag)) {
            return new ActivityViewpagerHilfeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewpager_hilfe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAKTIVIERUNGSCODEOHNEFREIGABEVERFAHREN: {
          if ("layout/fragment_aktivierungscode_ohne_freigabeverfahren_0".equals(tag)) {
            return new FragmentAktivierungscodeOhneFreigabeverfahrenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aktivierungscode_ohne_freigabeverfahren is invalid. Received: " + tag);
        }
        // Tags all take the form folder/layoutname_0; the folder part must match exactly, so
        // layout-land/fragment_appheber_0 would throw here.
        case  LAYOUT_FRAGMENTAPPHEBER: {
          if ("layout/fragment_appheber_0".equals(tag)) {
            return new FragmentAppheberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appheber is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPHEBERCODE: {
          if ("layout/fragment_appheber_code_0".equals(tag)) {
            return new FragmentAppheberCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appheber_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPHEBERPIN: {
          if ("layout/fragment_appheber_pin_0".equals(tag)) {
            return new FragmentAppheberPinBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appheber_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPHEBERVORMERKEN: {
          if ("layout/fragment_appheber_vormerken_0".equals(tag)) {
            return new FragmentAppheberVormerkenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appheber_vormerken is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPHEBERVORMERKUNG: {
          if ("layout/fragment_appheber_vormerkung_0".equals(tag)) {
            return new FragmentAppheberVormerkungBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_appheber_vormerkung is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUFTRAGDETAILS: {
          if ("layout/fragment_auftrag_details_0".equals(tag)) {
            return new FragmentAuftragDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auftrag_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUFTRAGSIMPLE: {
          if ("layout/fragment_auftrag_simple_0".equals(tag)) {
            return new FragmentAuftragSimpleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auftrag_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKVERBINDUNGEN: {
          if ("layout/fragment_bankverbindungen_0".equals(tag)) {
            return new FragmentBankverbindungenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bankverbindungen is invalid. Received: " + tag);
        }
        // Two variants share this key: the default and the layout-land resource folder each have
        // their own tag and their own binding class.
        case  LAYOUT_FRAGMENTBARZAHLENANLEGEN: {
          if ("layout/fragment_peldatix_anlegen_0".equals(tag)) {
            return new FragmentPeldatixAnlegenBinding(component, view);
          }
          // Tested second; the two strings cannot both equal one tag, so swapping the two tests
          // would not change the result.
          if ("layout-land/fragment_peldatix_anlegen_0".equals(tag)) {
            return new FragmentPeldatixAnlegenLandBinding(component, view);
          }
          // Reached only when neither the default nor the landscape tag matched.
          throw new IllegalArgumentException("The tag for fragment_peldatix_anlegen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARZAHLENBARCODE: {
          if ("layout/fragment_peldatix_barcode_0".equals(tag)) {
            return new FragmentPeldatixBarcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_peldatix_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARZAHLENBETRAG: {
          if ("layout/fragment_peldatix_betrag_0".equals(tag)) {
            return new FragmentPeldatixBetragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_peldatix_betrag is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARZAHLENGEBUEHRENANZEIGE: {
          if ("layout/fragment_peldatix_gebuehrenanzeige_0".equals(tag)) {
            return new FragmentPeldatixGebuehrenanzeigeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_peldatix_gebuehrenanzeige is invalid. Received: " + tag);
        }
        // The five help page cases all have the same shape with one accepted tag each; the page
        // number appears in both the constant and the tag.
        case  LAYOUT_FRAGMENTBARZAHLENHILFEPAGE1: {
          if ("layout/fragment_peldatix_hilfe_page1_0".equals(tag)) {
            return new FragmentPeldatixHilfePage1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_peldatix_hilfe_page1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARZAHLENHILFEPAGE2: {
          if ("layout/fragment_peldatix_hilfe_page2_0".equals(tag)) {
            return new FragmentPeldatixHilfePage2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_peldatix_hilfe_page2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARZAHLENHILFEPAGE3: {
          if ("layout/fragment_peldatix_hilfe_page3_0".equals(tag)) {
            return new FragmentPeldatixHilfePage3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_peldatix_hilfe_page3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARZAHLENHILFEPAGE4: {
          if ("layout/fragment_peldatix_hilfe_page4_0".equals(tag)) {
            return new FragmentPeldatixHilfePage4Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_peldatix_hilfe_page4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARZAHLENHILFEPAGE5: {
          if ("layout/fragment_peldatix_hilfe_page5_0".equals(tag)) {
            return new FragmentPeldatixHilfePage5Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_peldatix_hilfe_page5 is invalid. Received: " + tag);
        }
        // Reached for R.layout.fragment_zendetix, key 26.
        case  LAYOUT_FRAGMENTDAUERAUFTRAG: {
          if ("layout/fragment_zendetix_0".equals(tag)) {
            return new FragmentZendetixBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zendetix is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPFAENGER: {
          if ("layout/fragment_empfaenger_0".equals(tag)) {
            return new FragmentEmpfaengerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empfaenger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERSTEINSTIEGSPINCHANGE: {
          if ("layout/fragment_ersteinstiegspin_change_0".equals(tag)) {
            return new FragmentErsteinstiegspinChangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ersteinstiegspin_change is invalid. Received: " + tag);
        }
        // Second layout with a landscape variant; the tag's folder prefix selects
        // FragmentFarbdarstellungBinding or FragmentFarbdarstellungLandBinding.
        case  LAYOUT_FRAGMENTFARBDARSTELLUNG: {
          if ("layout/fragment_farbdarstellung_0".equals(tag)) {
            return new FragmentFarbdarstellungBinding(component, view);
          }
          if ("layout-land/fragment_farbdarstellung_0".equals(tag)) {
            return new FragmentFarbdarstellungLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_farbdarstellung is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILIALAUSWAHL: {
          if ("layout/fragment_filialauswahl_0".equals(tag)) {
            return new FragmentFilialauswahlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filialauswahl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGELDAUTOMATENSUCHE: {
          if ("layout/fragment_geldautomaten_suche_0".equals(tag)) {
            return new FragmentGeldautomatenSucheBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geldautomaten_suche is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHILFE: {
          if ("layout/fragment_hilfe_0".equals(tag)) {
            return new FragmentHilfeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hilfe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMATION: {
          if ("layout/fragment_information_0".equals(tag)) {
            return new FragmentInformationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTITUTE: {
          if ("layout/fragment_institute_0".equals(tag)) {
            return new FragmentInstituteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_institute is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTROWITHBUTTON: {
          if ("layout/fragment_intro_with_button_0".equals(tag)) {
            return new FragmentIntroWithButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro_with_button is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKAMPAGNENPRODUKTINFO: {
          if ("layout/fragment_kampagnen_produktinfo_0".equals(tag)) {
            return new FragmentKampagnenProduktinfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kampagnen_produktinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKONTAKTFORMULAR: {
          if ("layout/fragment_kontaktformular_0".equals(tag)) {
            return new FragmentKontaktformularBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kontaktformular is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKONTENBEARBEITEN: {
          if ("layout/fragment_konten_bearbeiten_0".equals(tag)) {
            return new FragmentKontenBearbeitenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_konten_bearbeiten is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKONTOLISTEN: {
          if ("layout/fragment_konto_listen_0".equals(tag)) {
            return new FragmentKontoListenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_konto_listen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKONTOSHARE: {
          if ("layout/fragment_konto_share_0".equals(tag)) {
            return new FragmentKontoShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_konto_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKONTODETAILS: {
          if ("layout/fragment_kontodetails_0".equals(tag)) {
            return new FragmentKontodetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kontodetails is invalid. Received: " + tag);
        }
        // Reached for R.layout.fragment_selbenor_rueckgabe, key 42.
        case  LAYOUT_FRAGMENTLASTSCHRIFTRUECKGABE: {
          if ("layout/fragment_selbenor_rueckgabe_0".equals(tag)) {
            return new FragmentSelbenorRueckgabeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selbenor_rueckgabe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTSELECT: {
          if ("layout/fragment_list_select_0".equals(tag)) {
            return new FragmentListSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_select is invalid. Received: " + tag);
        }
        // Worked example: the id of fragment_login reads back 44; the tag layout/fragment_login_0
        // returns FragmentLoginBinding, while layout-land/fragment_login_0 throws
        // IllegalArgumentException.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Reached for R.layout.fragment_lanbevo, key 45.
        case  LAYOUT_FRAGMENTMASTERPASSWORT: {
          if ("layout/fragment_lanbevo_0".equals(tag)) {
            return new FragmentLanbevoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lanbevo is invalid. Received: " + tag);
        }
        // Reached for R.layout.fragment_lanbevo_change, key 46.
        case  LAYOUT_FRAGMENTMASTERPASSWORTCHANGE: {
          if ("layout/fragment_lanbevo_change_0".equals(tag)) {
            return new FragmentLanbevoChangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lanbevo_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEINEDATEN: {
          if ("layout/fragment_meinedaten_0".equals(tag)) {
            return new FragmentMeinedatenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meinedaten is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNACHRICHTDETAILS: {
          if ("layout/fragment_nachrichtdetails_0".equals(tag)) {
            return new FragmentNachrichtdetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nachrichtdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNACHRICHTENUEBERSICHT: {
          if ("layout/fragment_nachrichtenuebersicht_0".equals(tag)) {
            return new FragmentNachrichtenuebersichtBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nachrichtenuebersicht is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNACHRICHTSCHREIBEN: {
          if ("layout/fragment_nachrichtschreiben_0".equals(tag)) {
            return new FragmentNachrichtschreibenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nachrichtschreiben is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEUEVERSION: {
          if ("layout/fragment_neue_version_0".equals(tag)) {
            return new FragmentNeueVersionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_neue_version is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONLINEPINCHANGE: {
          if ("layout/fragment_onlinepin_change_0".equals(tag)) {
            return new FragmentOnlinepinChangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onlinepin_change is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROZESS: {
          if ("layout/fragment_prozess_0".equals(tag)) {
            return new FragmentProzessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prozess is invalid. Received: " + tag);
        }
        // The tag uses the layout name fragment_prozess_neu, while the class built is
        // FragmentProzessNeuBinding2.
        case  LAYOUT_FRAGMENTPROZESSNEU: {
          if ("layout/fragment_prozess_neu_0".equals(tag)) {
            return new FragmentProzessNeuBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prozess_neu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODE: {
          if ("layout/fragment_qrcode_0".equals(tag)) {
            return new FragmentQrcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRIERUNG: {
          if ("layout/fragment_registrierung_0".equals(tag)) {
            return new FragmentRegistrierungBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registrierung is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRELEASEINHALT: {
          if ("layout/fragment_releaseinhalt_0".equals(tag)) {
            return new FragmentReleaseinhaltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_releaseinhalt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESPONSE: {
          if ("layout/fragment_response_0".equals(tag)) {
            return new FragmentResponseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_response is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECUREAPPANMELDEN: {
          if ("layout/fragment_secureapp_anmelden_0".equals(tag)) {
            return new FragmentSecureappAnmeldenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_secureapp_anmelden is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECUREAPPGERAETE: {
          if ("layout/fragment_secureapp_geraete_0".equals(tag)) {
            return new FragmentSecureappGeraeteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_secureapp_geraete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICELISTEMPTY: {
          if ("layout/fragment_service_list_empty_0".equals(tag)) {
            return new FragmentServiceListEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_list_empty is invalid. Received: " + tag);
        }
        // Reached for R.layout.fragment_qualalix_start, key 62.
        case  LAYOUT_FRAGMENTSONDERBEDINGUNGENSTART: {
          if ("layout/fragment_qualalix_start_0".equals(tag)) {
            return new FragmentQualalixStartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qualalix_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPERREN: {
          if ("layout/fragment_sperren_0".equals(tag)) {
            return new FragmentSperrenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sperren is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPERRZEIT: {
          if ("layout/fragment_sperrzeit_0".equals(tag)) {
            return new FragmentSperrzeitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sperrzeit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTART: {
          if ("layout/fragment_start_0".equals(tag)) {
            return new FragmentStartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTSEITE: {
          if ("layout/fragment_startseite_0".equals(tag)) {
            return new FragmentStartseiteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_startseite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEO: {
          if ("layout/fragment_teo_0".equals(tag)) {
            return new FragmentTeoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINBESTAETIGUNG: {
          if ("layout/fragment_termin_bestaetigung_0".equals(tag)) {
            return new FragmentTerminBestaetigungBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_termin_bestaetigung is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINSUCCESS: {
          if ("layout/fragment_termin_success_0".equals(tag)) {
            return new FragmentTerminSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_termin_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINANFRAGE: {
          if ("layout/fragment_terminanfrage_0".equals(tag)) {
            return new FragmentTerminanfrageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminanfrage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINDETAILS: {
          if ("layout/fragment_termindetails_0".equals(tag)) {
            return new FragmentTermindetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_termindetails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINVEREINBARUNGBAUFINANZIERUNG: {
          if ("layout/fragment_terminvereinbarung_baufinanzierung_0".equals(tag)) {
            return new FragmentTerminvereinbarungBaufinanzierungBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminvereinbarung_baufinanzierung is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINVEREINBARUNGNACHRICHT: {
          if ("layout/fragment_terminvereinbarung_nachricht_0".equals(tag)) {
            return new FragmentTerminvereinbarungNachrichtBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminvereinbarung_nachricht is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMINVEREINBARUNGTERMINAUSWAHL: {
          if ("layout/fragment_terminvereinbarung_terminauswahl_0".equals(tag)) {
            return new FragmentTerminvereinbarungTerminauswahlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terminvereinbarung_terminauswahl is invalid. Received: " + tag);
        }
        // Reached for R.layout.fragment_transaktion_cydevan_eingabe, key 75.
        case  LAYOUT_FRAGMENTTRANSAKTIONCHIPTANEINGABE: {
          if ("layout/fragment_transaktion_cydevan_eingabe_0".equals(tag)) {
            return new FragmentTransaktionCydevanEingabeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaktion_cydevan_eingabe is invalid. Received: " + tag);
        }
        // Reached for R.layout.fragment_transaktion_cydevan_generator, key 76.
        case  LAYOUT_FRAGMENTTRANSAKTIONCHIPTANGENERATOR: {
          if ("layout/fragment_transaktion_cydevan_generator_0".equals(tag)) {
            return new FragmentTransaktionCydevanGeneratorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaktion_cydevan_generator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSAKTIONCOMPLETEFAILED: {
          if ("layout/fragment_transaktion_complete_failed_0".equals(tag)) {
            return new FragmentTransaktionCompleteFailedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaktion_complete_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSAKTIONCOMPLETESUCCESSFUL: {
          if ("layout/fragment_transaktion_complete_successful_0".equals(tag)) {
            return new FragmentTransaktionCompleteSuccessfulBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaktion_complete_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSAKTIONITAN: {
          if ("layout/fragment_transaktion_itan_0".equals(tag)) {
            return new FragmentTransaktionItanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaktion_itan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSAKTIONSECUREAPP: {
          if ("layout/fragment_transaktion_secureapp_0".equals(tag)) {
            return new FragmentTransaktionSecureappBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaktion_secureapp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSAKTIONVERFAHREN: {
          if ("layout/fragment_transaktion_verfahren_0".equals(tag)) {
            return new FragmentTransaktionVerfahrenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transaktion_verfahren is invalid. Received: " + tag);
        }
        // Reached for R.layout.fragment_torsafen, key 82.
        case  LAYOUT_FRAGMENTUEBERWEISUNG: {
          if ("layout/fragment_torsafen_0".equals(tag)) {
            return new FragmentTorsafenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_torsafen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUMBUCHUNG: {
          if ("layout/fragment_umbuchung_0".equals(tag)) {
            return new FragmentUmbuchungBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_umbuchung is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUMSAETZE: {
          if ("layout/fragment_umsaetze_0".equals(tag)) {
            return new FragmentUmsaetzeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_umsaetze is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUMSATZ: {
          if ("layout/fragment_umsatz_0".equals(tag)) {
            return new FragmentUmsatzBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_umsatz is invalid. Received: " + tag);
        }
        // Reached for R.layout.fragment_welredex, key 86.
        case  LAYOUT_FRAGMENTUMSATZSUCHE: {
          if ("layout/fragment_welredex_0".equals(tag)) {
            return new FragmentWelredexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welredex is invalid. Received: " + tag);
        }
        // The tag string must match the layout name fragment_umsatzsuchergebnis; the binding class
        // name is spelled differently and plays no part in the match.
        case  LAYOUT_FRAGMENTUMSATZSUCHERGEBNIS: {
          if ("layout/fragment_umsatzsuchergebnis_0".equals(tag)) {
            return new FragmentUmsatzsucheergebnisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_umsatzsuchergebnis is invalid. Received: " + tag);
        }
        // First of the list row cases, keys 88 to 98, each with one accepted tag.
        case  LAYOUT_ITEMBANKVERBINDUNG: {
          if ("layout/item_bankverbindung_0".equals(tag)) {
            return new ItemBankverbindungBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bankverbindung is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYVALUE: {
          if ("layout/item_key_value_0".equals(tag)) {
            return new ItemKeyValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_key_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYVALUEKONTODETAILSSALDO: {
          if ("layout/item_key_value_kontodetails_saldo_0".equals(tag)) {
            return new ItemKeyValueKontodetailsSaldoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_key_value_kontodetails_saldo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNACHRICHTDATEIANHANGUPLOAD: {
          if ("layout/item_nachricht_dateianhang_upload_0".equals(tag)) {
            return new ItemNachrichtDateianhangUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nachricht_dateianhang_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNACHRICHTENANHAENGELISTSELECTFRAGMENT: {
          if ("layout/item_nachrichtenanhaenge_list_select_fragment_0".equals(tag)) {
            return new ItemNachrichtenanhaengeListSelectFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nachrichtenanhaenge_list_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNACHRICHTENUEBERSICHTLISTSELECTFRAGMENT: {
          if ("layout/item_nachrichtenuebersicht_list_select_fragment_0".equals(tag)) {
            return new ItemNachrichtenuebersichtListSelectFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nachrichtenuebersicht_list_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNACHRICHTENUEBERSICHTLISTSELECTFRAGMENTGELESEN: {
          if ("layout/item_nachrichtenuebersicht_list_select_fragment_gelesen_0".equals(tag)) {
            return new ItemNachrichtenuebersichtListSelectFragmentGelesenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nachrichtenuebersicht_list_select_fragment_gelesen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONHEADERVALUE: {
          if ("layout/item_sectionheader_value_0".equals(tag)) {
            return new ItemSectionheaderValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sectionheader_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONHEADERVALUEBUTTON: {
          if ("layout/item_sectionheader_value_button_0".equals(tag)) {
            return new ItemSectionheaderValueButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sectionheader_value_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTERMINUEBERSICHTLISTSELECTFRAGMENT: {
          if ("layout/item_terminuebersicht_list_select_fragment_0".equals(tag)) {
            return new ItemTerminuebersichtListSelectFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_terminuebersicht_list_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUMBUCHUNG: {
          if ("layout/item_umbuchung_0".equals(tag)) {
            return new ItemUmbuchungBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_umbuchung is invalid. Received: " + tag);
        }
        // Only the layout-v21/ folder tag is listed here, so a root whose tag carries the plain
        // layout/ prefix throws for this layout.
        case  LAYOUT_LAYOUTACTIONBAR: {
          if ("layout-v21/layout_actionbar_0".equals(tag)) {
            return new LayoutActionbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_actionbar is invalid. Received: " + tag);
        }
        // Each appheber help page accepts a default and a layout-land/ tag and returns a separate
        // Land class for the latter.
        case  LAYOUT_LAYOUTAPPHEBERHILFEPAGE1: {
          if ("layout/layout_appheber_hilfe_page1_0".equals(tag)) {
            return new LayoutAppheberHilfePage1Binding(component, view);
          }
          if ("layout-land/layout_appheber_hilfe_page1_0".equals(tag)) {
            return new LayoutAppheberHilfePage1LandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_appheber_hilfe_page1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPHEBERHILFEPAGE2: {
          if ("layout/layout_appheber_hilfe_page2_0".equals(tag)) {
            return new LayoutAppheberHilfePage2Binding(component, view);
          }
          if ("layout-land/layout_appheber_hilfe_page2_0".equals(tag)) {
            return new LayoutAppheberHilfePage2LandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_appheber_hilfe_page2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPHEBERHILFEPAGE3: {
          if ("layout/layout_appheber_hilfe_page3_0".equals(tag)) {
            return new LayoutAppheberHilfePage3Binding(component, view);
          }
          if ("layout-land/layout_appheber_hilfe_page3_0".equals(tag)) {
            return new LayoutAppheberHilfePage3LandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_appheber_hilfe_page3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPHEBERHILFEPAGE4: {
          if ("layout/layout_appheber_hilfe_page4_0".equals(tag)) {
            return new LayoutAppheberHilfePage4Binding(component, view);
          }
          if ("layout-land/layout_appheber_hilfe_page4_0".equals(tag)) {
            return new LayoutAppheberHilfePage4LandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_appheber_hilfe_page4 is invalid. Received: " + tag);
        }
        // Reached for R.layout.layout_auftrag_ausfuehrung_zendetix, key 104.
        case  LAYOUT_LAYOUTAUFTRAGAUSFUEHRUNGDAUERAUFTRAG: {
          if ("layout/layout_auftrag_ausfuehrung_zendetix_0".equals(tag)) {
            return new LayoutAuftragAusfuehrungZendetixBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auftrag_ausfuehrung_zendetix is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUFTRAGAUSFUEHRUNGSDATUM: {
          if ("layout/layout_auftrag_ausfuehrungsdatum_0".equals(tag)) {
            return new LayoutAuftragAusfuehrungsdatumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auftrag_ausfuehrungsdatum is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUFTRAGBETRAG: {
          if ("layout/layout_auftrag_betrag_0".equals(tag)) {
            return new LayoutAuftragBetragBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auftrag_betrag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUFTRAGBUTTON: {
          if ("layout/layout_auftrag_button_0".equals(tag)) {
            return new LayoutAuftragButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auftrag_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUFTRAGEMPFAENGER: {
          if ("layout/layout_auftrag_empfaenger_0".equals(tag)) {
            return new LayoutAuftragEmpfaengerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auftrag_empfaenger is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUFTRAGKENNWORTUMBUCHUNG: {
          if ("layout/layout_auftrag_kennwort_umbuchung_0".equals(tag)) {
            return new LayoutAuftragKennwortUmbuchungBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auftrag_kennwort_umbuchung is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUFTRAGKONTO: {
          if ("layout/layout_auftrag_konto_0".equals(tag)) {
            return new LayoutAuftragKontoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auftrag_konto is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUFTRAGVERTRAUENSWUERDIG: {
          if ("layout/layout_auftrag_vertrauenswuerdig_0".equals(tag)) {
            return new LayoutAuftragVertrauenswuerdigBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auftrag_vertrauenswuerdig is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUFTRAGVERWENDUNGSZWECK: {
          if ("layout/layout_auftrag_verwendungszweck_0".equals(tag)) {
            return new LayoutAuftragVerwendungszweckBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auftrag_verwendungszweck is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBUTTONSBOTTOM: {
          if ("layout/layout_buttons_bottom_0".equals(tag)) {
            return new LayoutButtonsBottomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_buttons_bottom is invalid. Received: " + tag);
        }
        // This case tests the landscape tag first, the reverse of the page 2 case; since the two
        // tags differ, a view matches at most one test either way.
        case  LAYOUT_LAYOUTSECUREAPPHILFEPAGE1: {
          if ("layout-land/layout_secureapp_hilfe_page1_0".equals(tag)) {
            return new LayoutSecureappHilfePage1LandBinding(component, view);
          }
          if ("layout/layout_secureapp_hilfe_page1_0".equals(tag)) {
            return new LayoutSecureappHilfePage1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_secureapp_hilfe_page1 is invalid. Received: " + tag);
        }
        // Default tag first here; the order only affects which string is compared first.
        case  LAYOUT_LAYOUTSECUREAPPHILFEPAGE2: {
          if ("layout/layout_secureapp_hilfe_page2_0".equals(tag)) {
            return new LayoutSecureappHilfePage2Binding(component, view);
          }
          if ("layout-land/layout_secureapp_hilfe_page2_0".equals(tag)) {
            return new LayoutSecureappHilfePage2LandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_secureapp_hilfe_page2 is invalid. Received: " + tag);
        }
        // Landscape first again, as in page 1; the result is the same as it would be with the
        // opposite order.
        case  LAYOUT_LAYOUTSECUREAPPHILFEPAGE3: {
          if ("layout-land/layout_secureapp_hilfe_page3_0".equals(tag)) {
            return new LayoutSecureappHilfePage3LandBinding(component, view);
          }
          if ("layout/layout_secureapp_hilfe_page3_0".equals(tag)) {
            return new LayoutSecureappHilfePage3Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_secureapp_hilfe_page3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREKONTODATENCARD: {
          if ("layout/layout_share_kontodaten_card_0".equals(tag)) {
            return new LayoutShareKontodatenCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_kontodaten_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHAREQRCODECARD: {
          if ("layout/layout_share_qrcode_card_0".equals(tag)) {
            return new LayoutShareQrcodeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_qrcode_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTERMINDETAILS: {
          if ("layout/layout_termindetails_0".equals(tag)) {
            return new LayoutTermindetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_termindetails is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARBUTTON: {
          if ("layout/layout_toolbar_button_0".equals(tag)) {
            return new LayoutToolbarButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_button is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBARMENU: {
          if ("layout/layout_toolbar_menu_0".equals(tag)) {
            return new LayoutToolbarMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_menu is invalid. Received: " + tag);
        }
        // The tag keeps the underscore from the layout name, level_1, before the trailing _0.
        case  LAYOUT_LAYOUTTOPDOWNSHADOWLEVEL1: {
          if ("layout/layout_topdown_shadow_level_1_0".equals(tag)) {
            return new LayoutTopdownShadowLevel1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_topdown_shadow_level_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPDOWNSHADOWLEVEL2: {
          if ("layout/layout_topdown_shadow_level_2_0".equals(tag)) {
            return new LayoutTopdownShadowLevel2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_topdown_shadow_level_2 is invalid. Received: " + tag);
        }
        // Reached for R.layout.layout_transaktion_cydevan_flicker, key 125.
        case  LAYOUT_LAYOUTTRANSAKTIONCHIPTANFLICKER: {
          if ("layout/layout_transaktion_cydevan_flicker_0".equals(tag)) {
            return new LayoutTransaktionCydevanFlickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_transaktion_cydevan_flicker is invalid. Received: " + tag);
        }
        // Reached for R.layout.layout_transaktion_cydevan_manuell, key 126.
        case  LAYOUT_LAYOUTTRANSAKTIONCHIPTANMANUELL: {
          if ("layout/layout_transaktion_cydevan_manuell_0".equals(tag)) {
            return new LayoutTransaktionCydevanManuellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_transaktion_cydevan_manuell is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRANSAKTIONFREIGABETEXT: {
          if ("layout/layout_transaktion_freigabe_text_0".equals(tag)) {
            return new LayoutTransaktionFreigabeTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_transaktion_freigabe_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUMSAETZESALDO: {
          if ("layout/layout_umsaetze_saldo_0".equals(tag)) {
            return new LayoutUmsaetzeSaldoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_umsaetze_saldo is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPHEBERBETRAGSAUSWAHL: {
          if ("layout/view_appheber_betragsauswahl_0".equals(tag)) {
            return new ViewAppheberBetragsauswahlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_appheber_betragsauswahl is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDOUBLESWITCH: {
          if ("layout/view_doubleswitch_0".equals(tag)) {
            return new ViewDoubleswitchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_doubleswitch is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNUMBERKEYBOARD: {
          if ("layout/view_number_keyboard_0".equals(tag)) {
            return new ViewNumberKeyboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_number_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETFLIPPER: {
          if ("layout/widget_flipper_0".equals(tag)) {
            return new WidgetFlipperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_flipper is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETKONTO: {
          if ("layout/widget_konto_0".equals(tag)) {
            return new WidgetKontoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_konto is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETHEADERBANNER: {
          if ("layout/widgetheader_banner_0".equals(tag)) {
            return new WidgetheaderBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widgetheader_banner is invalid. Received: " + tag);
        }
        // Last case, key 135; a new layout needs its own case here as well as its put and its
        // constant.
        case  LAYOUT_WIDGETHEADERGESAMTSALDO: {
          if ("layout/widgetheader_gesamtsaldo_0".equals(tag)) {
            return new WidgetheaderGesamtsaldoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widgetheader_gesamtsaldo is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table holds no key for the id, because every case above returns or
    // throws; callers must handle null for such ids.
    return null;
  }

  /**
   * Overload for a layout inflated into several root views. A null or empty array returns null
   * before any lookup; otherwise the same table is consulted and the first view's tag must be set.
   * No case is listed in its switch, so for any id in the table with a tagged first view it
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The array is checked before views[0] is read, so neither a null nor an empty array reaches
    // the index.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 means the id has no key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the other views are not checked.
      final Object tag = views[0].getTag();
      // A known id whose first view is untagged throws here, even though no case would match
      // afterwards.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so every key falls past this switch to return null.
      switch(localizedLayoutId) {
      }
    }
    // Reached for unknown ids and, with no case in the switch above, for every known id whose
    // first view carries a tag.
    return null;
  }

  /**
   * Returns a new single-element list on each call that names the base adapters library mapper as
   * the one further mapper for the runtime to consult; the capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh library mapper is created per call; this class keeps no field for it.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
