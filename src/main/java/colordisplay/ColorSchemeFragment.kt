/*
 * Settings screen where the user picks a color scheme in a radio group and sees a preview image.
 * Three presenters share one ObservableField from the fragment state. The radio binding maps
 * buttons to enum values, an anonymous presenter saves each new value and refreshes the user
 * settings, and the animator swaps and fades in the preview. initPresets needs the preferences
 * created in onCreate, and initPresenters needs the binding set in onCreateView; touching either
 * lateinit field earlier throws.
 */
package colordisplay

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import app.binding.FarbdarstellungBinding
import app.binding2.ToggleGroupBinding
import app.presenters.ObservablePresenter
import de.prirovik.ihb.bankingapp.App
import de.prirovik.ihb.mobile.app.R
import app.region.SettingsAction

class ColorSchemeFragment :
    de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment() {

    private lateinit var binding: FarbdarstellungBinding
    private lateinit var preferences: ColorSchemePreferences
    private val state = ColorSchemeState()

    private class ColorImageAnimator(
        observableField: ObservableField<ColorScheme>,
        private val imageView: ImageView
    ) : ObservablePresenter<ObservableField<ColorScheme>>(observableField) {
        private val animation = AlphaAnimation(0.0f, 1.0f)

        // Fades from transparent to opaque over 500 ms after a 100 ms delay; fillAfter keeps the
        // image opaque once the animation ends.
        init {
            animation.duration = 500
            animation.startOffset = 100
            animation.fillAfter = true
        }

        // Every non-null scheme sets its preview drawable and restarts the same fade animation; a
        // null field value leaves the image unchanged.
        override fun onUpdate(sender: ObservableField<ColorScheme>) {
            sender.get()?.let {
                when (it) {
                    ColorScheme.GruenRot -> {
                        imageView.setImageResource(R.drawable.farbdarstellung_redgreen)
                        imageView.startAnimation(animation)                    }
                    ColorScheme.SchwarzRot -> {
                        imageView.setImageResource(R.drawable.farbdarstellung_redblack)
                        imageView.startAnimation(animation)                    }
                    ColorScheme.GruenSchwarz -> {
                        imageView.setImageResource(R.drawable.farbdarstellung_blackgreen)
                        imageView.startAnimation(animation)                    }
                }
            }
        }
    }

    private class RadioGroupBinding(
        group: RadioGroup,
        field: ObservableField<ColorScheme>,
    ) : ToggleGroupBinding<ColorScheme>(group, field) {

        /**
         * Button index equals the enum ordinal, so the buttons in the group must follow the
         * declaration order GruenRot, SchwarzRot, GruenSchwarz; valueAt throws for an index
         * outside 0..2.
         */
        override fun indexOf(value: ColorScheme): Int {
            return value.ordinal
        }

        override fun valueAt(index: Int): ColorScheme {
            return ColorScheme.values()[index]
        }
    }

    override fun initActions() {
    }

    override fun initPresets() {
        // Seeds the shared field from storage, or GruenSchwarz if nothing was saved.
        state.scheme.set(preferences.load())
    }

    override fun initPresenters() {
        addFragmentCallback(RadioGroupBinding(binding.farbdarstellungFarbeGroup, state.scheme))
        addFragmentCallback(object :
            app.presenters.ObservablePresenter<ObservableField<ColorScheme>>(state.scheme) {
            override fun onUpdate(sender: ObservableField<ColorScheme>) {
                sender.get()?.let {
                    preferences.save(it)
                    // Saving alone does not update the cached user settings, so they are refreshed
                    // here; the !! throws if there is no user cache.
                    App.settings.getUserCache()!!.userSettings.refresh()
                }
            }
        })
        addFragmentCallback(ColorImageAnimator(state.scheme, binding.farbdarstellungInhalt))
    }

    override fun initViews() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any configuration change rebuilds the whole hosting activity rather than adapting this
        // view; the !! throws if navigatorActivity is null.
        navigatorActivity!!.recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment has no context yet.
        preferences = ColorSchemePreferences(context!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FarbdarstellungBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun getEventName(): SettingsAction.Destination =
        SettingsAction.Destination.ColorSchemeSettings

    override fun getDisplayTitle(): String =
        getString(R.string.verwaltung_farbdarstellung_title)

}
