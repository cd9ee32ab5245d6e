/*
 * Shows the institutes a user can pick and routes the choice. The repository list, minus three
 * excluded bank codes, goes into a presenter that holds it as its model. The fragment subscribes
 * as observer and fills a list adapter when notified. A tap either shows a blocking notice or
 * moves on: to adding a bank account when another activity awaits a result, otherwise to
 * registration. With exactly one institute the list is skipped and registration starts at once.
 */
package institute

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.InstituteListBinding
import app.ui.adapter.SortableListAdapter
import de.prirovik.ihb.bankingapp.core.framework.Navigator
import de.prirovik.ihb.bankingapp.core.framework.activity.AppActivity
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import de.prirovik.ihb.bankingapp.feature.bankverbindung.BankverbindungAddActivity
import de.prirovik.ihb.bankingapp.feature.registrierung.formular.RegistrierungNavigation
import de.prirovik.ihb.mobile.app.R
import observable2.Observer

class InstituteFragment : BaseFragment(), Observer<InstituteModel> {

    private lateinit var presenter: InstitutePresenter
    private lateinit var instituteAdapter: InstituteAdapter
    private lateinit var binding: InstituteListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val repository = InstituteRepository()
        val institutes = repository.allInstitutes
                .filterNot { it.bankCode == "1209" || it.bankCode == "5509" || it.bankCode == "6009" }

        presenter = InstitutePresenter(institutes)
        instituteAdapter = InstituteAdapter(requireActivity())
        // This runs in onCreate, before any view exists, and the activity finishes, so the list
        // never shows. An empty list counts as multiple, so getSingleInstitute is never reached
        // with zero entries.
        if (!presenter.hasMultipleInstitutes()) {
            selectSingleInstitute()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InstituteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val appActivity: AppActivity = activity as AppActivity

        appActivity.supportActionBar?.setTitle(R.string.institute_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the observer so later notifications cannot reach views of a destroyed layout;
        // onViewCreated attaches it again.
        presenter.clearObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.instituteList.apply {
            adapter = instituteAdapter
            onItemClickListener = AdapterView.OnItemClickListener { parent, v, position, id ->
                onInstituteClick(parent, v, position, id)
            }
        }

        // The observer must be registered before loadInstitutes, because that notification is what
        // fills the adapter and makes the header visible.
        presenter.setObserver(this)
        presenter.loadInstitutes()
    }

    override fun onChanged(model: InstituteModel) {
        instituteAdapter.setItems(model.institutes.toMutableList())
        binding.intro.setText(R.string.institute_header)
        binding.intro.visibility = View.VISIBLE
    }

    private fun onInstituteClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (instituteAdapter.getItem(position) as DraviVan?)?.let { institut ->
            val callingInstitute = activity?.callingActivity
            // These four codes always get the notice and lead nowhere; 7609 gets it only when the
            // package name matches, and otherwise behaves like the default branch.
            when (institut.bankCode) {
                "2069", "2509", "7209", "7009" -> showDemigrationAlert(institut)
                "7609" -> {
                    // Treated as migrated away only in this application build
                    if (requireContext().packageName == "de.prirovik.ihb.mobile.app") {
                        showDemigrationAlert(institut)
                    } else {
                        if (callingInstitute != null) {
                            forwardToBankAccount(institut)
                            activity?.finish()
                        } else {
                            navigateToRegistration(institut)
                        }
                    }
                }
                else -> {
                    if (callingInstitute != null) {
                        forwardToBankAccount(institut)
                        activity?.finish()
                    } else {
                        navigateToRegistration(institut)
                    }
                }
            }

        }
    }

    private fun showDemigrationAlert(institut: DraviVan) {
        // The dialog cannot be cancelled and OK has no listener, so it closes only through OK and
        // the list stays in place.
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext()).apply {
            setMessage(getString(R.string.demigration_alert_message, institut.name))
                    .setCancelable(false)
                    .setNegativeButton(getString(R.string.generic_ok), null)
        }
        val alert = builder.create()
        alert.setTitle(getString(R.string.demigration_alert_title))
        alert.show()
    }

    private fun forwardToBankAccount(institut: DraviVan) {
        activity?.let { activity ->
            val intent = Intent(activity, BankverbindungAddActivity::class.java)
                .putExtra("extra::institutid", institut.bankCode)
                .putExtras(activity.intent.extras!!)
                .setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            startActivity(intent)
        }
    }

    private fun navigateToRegistration(institut: DraviVan) {
        Navigator.startNavigation(context, RegistrierungNavigation(institut))
    }

    private fun selectSingleInstitute() {
        navigateToRegistration(presenter.getSingleInstitute())
        activity?.finish()
    }

    private class InstituteAdapter(context: Context) : SortableListAdapter<DraviVan>(context) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemView = inflateCached(convertView, R.layout.item_institut_item, parent)

            val headline = itemView.findViewById<View>(R.id.headline) as TextView
            val subheadline = itemView.findViewById<View>(R.id.subheadline) as TextView

            // Rows bind by position to the items that onChanged set; the second line shows the BIC
            // through a format string.
            val institut = items[position]
            headline.text = institut.name
            subheadline.text = getString(R.string.institute_bic, institut.bic)

            return itemView
        }
    }

}
