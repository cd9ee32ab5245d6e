/*
 * Shows a list of Filiale branches with name, address and, when a user location is known, the
 * distance in kilometres, and lets the list be filtered by text. The constructor hands the
 * branches to the base adapter and installs a filter that matches against one string made of each
 * branch's name, street, postcode and town. userLocation must be set before rows are bound for
 * distances to appear.
 */
package app.branch.map

import android.content.Context
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.Filterable
import android.widget.TextView
import app.constraint.LowerCaseConstraint
import app.filter.FilterableBaseAdapter
import app.filter.DefaultMatchAdapterFilter
import de.prirovik.ihb.bankingapp.json.Filiale
import de.prirovik.ihb.mobile.app.R
import java.util.Locale

class BranchListAdapter(
    private val context: Context,
    filialen: List<Filiale>
) : FilterableBaseAdapter<Filiale>(context), Filterable {

    /**
     * While this is null, getView leaves the distance text as it is.
     */
    var userLocation: Location? = null

    init {
        setItems(filialen)
        setFilter(BranchFilterCallback(this))
    }

    // Distance in kilometres
    private fun distanceTo(location: Location, filiale: Filiale): Float {
        // The coordinate pair's first component is read as longitude and its second as latitude;
        // distanceBetween then takes them in latitude-longitude order.
        val (longitude, latitude) = filiale.adresse.geokoordinaten
        // Location.distanceBetween writes the distance in metres into element 0, so a one-element
        // array is enough.
        val distance = FloatArray(1)
        Location.distanceBetween(
            location.latitude,
            location.longitude,
            latitude,
            longitude,
            distance
        )
        // Metres to kilometres, e.g. 2460 m gives 2.46.
        return distance[0] / 1000
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused; a new one is inflated only when convertView is null.
        val view = convertView ?: inflater.inflate(R.layout.item_filiale, parent, false)
        val filiale = getItem(position) as Filiale

        view.findViewById<TextView>(R.id.name).text = filiale.name

        val adresse = filiale.adresse
        view.findViewById<TextView>(R.id.adresse).text =
            "${adresse.strasseMitHausnummer} - ${adresse.postleitzahl} ${adresse.ort}"

        val location = userLocation
        if (location != null) {
            val distance = distanceTo(location, filiale)
            // Locale.GERMANY writes a comma as the decimal separator, so 2.46 becomes "2,5".
            val distanceText = String.format(Locale.GERMANY, "%.1f", distance)
            view.findViewById<TextView>(R.id.entfernung).text =
                "$distanceText${context.getString(R.string.kontakt_terminvereinbarung_filialauswahl_km)}"
        }
        return view
    }

    private class BranchFilterCallback(adapter: FilterableBaseAdapter<Filiale>) :
        DefaultMatchAdapterFilter<Filiale>(adapter, BranchTextProvider())

    private class BranchTextProvider : LowerCaseConstraint<Filiale>() {

        override fun extractText(item: Filiale): String {
            val adresse = item.adresse
            return "${item.name} ${adresse.strasseMitHausnummer} ${adresse.postleitzahl} ${adresse.ort}"
        }
    }
}
