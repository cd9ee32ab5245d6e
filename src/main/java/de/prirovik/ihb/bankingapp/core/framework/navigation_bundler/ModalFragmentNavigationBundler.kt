package de.prirovik.ihb.bankingapp.core.framework.navigation_bundler

import android.content.Context
import android.content.Intent
import android.os.Bundle

import de.prirovik.ihb.bankingapp.core.framework.activity.ModalFragmentActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.ModalFragmentUnsecuredActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.FragmentNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalFragmentActivityNavigation
import de.prirovik.ihb.bankingapp.core.framework.navigation.intern.modal.ModalNavigationUnsecured

import app.logging.LoggerFactory

/**
 * Dieses Objekt dient zur Serialisierung und zum De-Serialisieren bei Intents, die Navigationen repräsentieren.
 */
object ModalFragmentNavigationBundler {

    @Suppress("ObjectPropertyName")
    private const val KEY_BUNDLE = "fragment_bundle"

    @Suppress("ObjectPropertyName")
    private const val KEY_CLASSNAME = "fragment_class"

    /**
     * Both extras are written by serializeActivityIntent; a missing extra or an unknown class name
     * ends in a NullPointerException here.
     */
    private fun parseActivityIntent(intent: Intent): ModalFragmentActivityNavigation {
        val fragmentBundle = intent.getBundleExtra(KEY_BUNDLE)!!
        val fragmentClassName = intent.getStringExtra(KEY_CLASSNAME)!!

        val fragmentClass = parseFragmentClass(fragmentClassName)

        // parseFragmentClass returns null when the class cannot be found, so this is where that
        // case fails.
        return ModalFragmentActivityNavigation(fragmentClass!!, fragmentBundle)
    }

    /**
     * Class.forName needs the fully qualified name, as written by serializeFragmentClass.
     */
    private fun parseFragmentClass(className: String): Class<out BaseFragment>? {
        return try {
            // The cast is not checked against BaseFragment at runtime because of type erasure; a
            // wrong class only fails later when it is used.
            @Suppress("UNCHECKED_CAST")
            Class.forName(className) as Class<out BaseFragment>
        } catch (clsNotFoundException: ClassNotFoundException) {
            // The exception is logged before returning null, so the class name stays visible in
            // the log.
            LoggerFactory.getLogger(ModalFragmentNavigationBundler::class.java).info("findClassForName() konnte keine Klassendefinition fuer '%s' finden",
                className,
                clsNotFoundException)

            null
        }
    }

    /**
     * The fragment class goes in as its name because a Class object cannot be stored directly as
     * an Intent extra.
     */
    private fun serializeActivityIntent(context: Context, activityClass: Class<out ModalFragmentActivity>, fragmentClassName: String, fragmentBundle: Bundle): Intent {
        return Intent(context, activityClass).apply {
            putExtra(KEY_CLASSNAME, fragmentClassName)
            putExtra(KEY_BUNDLE, fragmentBundle)
        }
    }

    /**
     * Serialisiert das Navigation-Objekt in ein für Android gemäße [Intent]
     *
     * @param context erstellen der einzelnen Activity Klasse
     * @param fragmentNavigation Hier werden alle anderen Informationen gespeichert
     *
     * @return serialisiertes Objekt und somit ein Intent
     *
     * @see parse
     */
    fun serialize(context: Context, fragmentNavigation: FragmentNavigation): Intent =
        serializeActivityIntent(context,
            getSecuredOrUnsecuredModalActivity(fragmentNavigation),
            serializeFragmentClass(fragmentNavigation.fragmentClass),
            serializeFragmentBundle(fragmentNavigation))

    /**
     * Navigations marked with ModalNavigationUnsecured open ModalFragmentUnsecuredActivity; all
     * others open ModalFragmentActivity.
     */
    private fun getSecuredOrUnsecuredModalActivity(fragmentNavigation: FragmentNavigation) = if (fragmentNavigation is ModalNavigationUnsecured) {
        ModalFragmentUnsecuredActivity::class.java
    } else {
        ModalFragmentActivity::class.java
    }

    /**
     * The fragment's own data is nested as a bundle, so the fragment can read it with
     * FragmentNavigationBundler.parse.
     */
    private fun serializeFragmentBundle(fragmentNavigation: FragmentNavigation) = FragmentNavigationBundler.serialize(fragmentNavigation)

    /**
     * Sent as a name because fragmentClass is transient and is not included in the JSON bundle.
     */
    private fun serializeFragmentClass(fragmentClass: Class<out BaseFragment>) = fragmentClass.name

    /**
     * Deserialisiert das übergebene [Intent] und parst ein Navigation-Objekt um dieses für andere Klassen nutzen zu können
     *
     * @param intent aus dem das Navigation-Objekt gelesen wird
     *
     * @return das deserialisierte und somit übergebene Objekt aus dem Intent
     *
     * @see serialize
     */
    fun parse(intent: Intent) = parseActivityIntent(intent)
}
