/*
 * Turns BranchSearchService searches into plain function values that report back as
 * AddressSearchState. Each factory method takes the service and returns a lambda. Calling the
 * lambda starts either an area search from northwest and southeast corners, or an address search
 * from zip, city and street, limited to a set of branch codes. The ResultCallback2 answer is
 * translated so the caller's callback gets Success with the result, Empty on any error, and
 * nothing on cancellation.
 */
package app.atm.map

import app.callbacks.ResultCallback2
import app.errors2.AppError
import de.prirovik.ihb.bankingapp.core.util.GeoLocation
import de.prirovik.ihb.bankingapp.core.util.HmsLocation
import de.prirovik.ihb.bankingapp.feature.geldautomaten.BranchSearchService
import de.prirovik.ihb.bankingapp.json.yellowmap.AddressSearchResult

object SearchLambdaFactory {
    @JvmStatic
    fun createBoundsSearch(service: BranchSearchService): (
                HmsLocation,
                HmsLocation,
                Set<BranchSearchService.BranchCode>,
                (AddressSearchState) -> Unit
    ) -> Unit {
        // Corners go to searchByArea as longitude then latitude, northwest before southeast:
        // northwest (lat 52.6, lon 13.1) and southeast (lat 52.3, lon 13.7) become 13.1, 52.6,
        // 13.7, 52.3.
        return { northwest, southeast, branches, callback ->
            service
                .searchByArea(
                    branches,
                    northwest.longitude,
                    northwest.latitude,
                    southeast.longitude,
                    southeast.latitude,
                    object : ResultCallback2<AddressSearchResult> {
                        // The AppError is dropped, so callers cannot tell a failed search from one
                        // with no results.
                        override fun onError(appError: AppError) {
                            callback(AddressSearchState.Empty)
                        }

                        // Cancellation never invokes the callback, so a caller waiting for a state
                        // receives none.
                        override fun onCancelled() {}
                        override fun onSuccess(result: AddressSearchResult) {
                            callback(AddressSearchState.Success(result))
                        }
                    })
        }
    }

    @JvmStatic
    fun createAddressSearch(service: BranchSearchService): (
                String,
                String,
                String,
                Set<BranchSearchService.BranchCode>,
                (AddressSearchState) -> Unit
    ) -> Unit {
        // The lambda takes zip, city, street, branches, while searchByAddress expects branches
        // first.
        return { zip, city, street, branches, callback ->
            service.searchByAddress(
                branches,
                zip,
                city,
                street,
                object : ResultCallback2<AddressSearchResult> {
                    override fun onError(appError: AppError) {
                        callback(AddressSearchState.Empty)
                    }

                    override fun onCancelled() {}
                    override fun onSuccess(result: AddressSearchResult) {
                        callback(AddressSearchState.Success(result))
                    }
                })
        }
    }

    /**
     * Same as createBoundsSearch but with GeoLocation corners, and the same error and cancel
     * mapping.
     */
    @JvmStatic
    fun createRegionBoundsSearch(service: BranchSearchService): (
                GeoLocation,
                GeoLocation,
                Set<BranchSearchService.BranchCode>,
                (AddressSearchState) -> Unit
    ) -> Unit {
        return { northwest, southeast, branches, callback ->
            service
                .searchByArea(
                    branches,
                    northwest.longitude,
                    northwest.latitude,
                    southeast.longitude,
                    southeast.latitude,
                    object : ResultCallback2<AddressSearchResult> {
                        override fun onError(appError: AppError) {
                            callback(AddressSearchState.Empty)
                        }

                        override fun onCancelled() {}
                        override fun onSuccess(result: AddressSearchResult) {
                            callback(AddressSearchState.Success(result))
                        }
                    })
        }

    }
}
