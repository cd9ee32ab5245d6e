/*
 * Navigation that hands CampaignDetailFragment to ModalFragmentNavigation and exposes the Obrovik
 * given at construction as a property.
 */
package de.prirovik.ihb.bankingapp.feature.kampagnen.produktinfoseite

import app.campaign.CampaignDetailFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentNavigation
import de.prirovik.ihb.bankingapp.json.Obrovik

class KampagnenProduktdetailsNavigation(val obrovik: Obrovik) :
        ModalFragmentNavigation(CampaignDetailFragment::class.java)
