/*
 * Shows and edits the auto-lock delay: a seek bar and a text label both follow one observable
 * level field, and every non-null change to that field is written to AutolockPreferences. onCreate
 * builds the preferences and the level-to-text translator, and onCreateView inflates the binding.
 * The init hooks read those lateinit fields, so they must run after both. initPresets loads the
 * stored level into the field, and the seek bar's end labels show the first and last levels of
 * LockDelayLevelIndex.
 */
package app.autolock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import app.binding.FragmentSperrzeitBinding
import app.binding3.SeekBarEnumBinding
import app.presenters.ObservablePresenter
import app.ui.binding.TextViewPresenter
import autolock.LockDelayLevel
import autolock.LockDelayLevelIndex
import autolock.LockDelayPreference
import de.prirovik.ihb.bankingapp.core.databinding.fragment.BindingFragment
import de.prirovik.ihb.mobile.app.R
import android.widget.TextView
import app.region.SettingsAction

class AutolockFragment : BindingFragment() {
    private lateinit var binding: FragmentSperrzeitBinding
    private lateinit var preferences: AutolockPreferences
    private lateinit var translator: LockDelayPreference
    private val levelHolder = AutolockLevelHolder()

    override fun initPresenters() {
        // The seek bar is bound to the same level field as the label below, with a
        // LockDelayLevelIndex passed for the order of levels.
        addFragmentCallback(SeekBarEnumBinding(binding.seekBar, levelHolder.levelField, LockDelayLevelIndex()))
        addFragmentCallback(object : ObservablePresenter<ObservableField<LockDelayLevel>>(levelHolder.levelField) {
            override fun onUpdate(sender: ObservableField<LockDelayLevel>) {
                // A null field is ignored, so clearing it never writes a level.
                sender.get()?.let {
                    preferences.setLevel(it)
                }
            }
        })
        addFragmentCallback(SelectedOptionBinder(binding.selectedOption, levelHolder.levelField))
    }

    override fun initViews() {
        val holder = LockDelayLevelIndex()

        // The end labels come from the first and last entries of a fresh index, translated the
        // same way as the selected-level label.
        binding.lowOption.text = translator.translateToString(holder.first())
        binding.highOption.text = translator.translateToString(holder.last())
    }

    override fun initActions() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = AutolockPreferences(context)
        translator = LockDelayPreference(context)
    }

    override fun getDisplayTitle(): String {
        return getString(R.string.autolock_title)
    }

    override fun getEventName(): SettingsAction.Destination.LockTimeSettings {
        return SettingsAction.Destination.LockTimeSettings
    }

    override fun initPresets() {
        levelHolder.levelField.set(preferences.getLevel())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSperrzeitBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    inner class SelectedOptionBinder : TextViewPresenter<LockDelayLevel> {
        constructor(view: TextView, field: ObservableField<LockDelayLevel>) : super(view, field)

        override fun toDisplayText(value: LockDelayLevel?): String {
            // A null level shows as an empty string.
            return value?.let {
                translator.translateToString(it)
            } ?: ""
        }
    }
}
