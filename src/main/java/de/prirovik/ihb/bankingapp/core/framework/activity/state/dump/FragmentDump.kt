/*
 * Captures one fragment as its class plus its arguments and custom-state Bundles, which are held
 * as Base64 strings so the object is plain Serializable. On construction each Bundle is written to
 * a Parcel, marshalled to bytes and encoded. The getters reverse this and yield a new Bundle on
 * every read.
 */
package de.prirovik.ihb.bankingapp.core.framework.activity.state.dump

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import de.prirovik.ihb.bankingapp.core.framework.activity.fragment.BaseFragment
import java.io.Serializable

internal class FragmentDump : Serializable {
    companion object {
        /**
         * A null Bundle stays null, and flag 0 is Base64.DEFAULT. The Parcel is recycled in
         * finally even when writing fails.
         */
        private fun serializeBundle(value: Bundle?): String? {
            if (value != null) {
                val parcel = Parcel.obtain()
                try {
                    value.writeToParcel(parcel, 0)
                    val rawBytes = parcel.marshall()
                    return Base64.encodeToString(rawBytes, 0)
                } finally {
                    parcel.recycle()
                }
            } else
                return null

        }

        private fun parseBundle(value: String?): Bundle? {
            if (value != null) {
                val parcel = Parcel.obtain()
                try {
                    val rawBytes = Base64.decode(value, 0)
                    parcel.unmarshall(rawBytes, 0, rawBytes.size)
                    // unmarshall leaves the read position at the end of the data, so it is reset
                    // to 0 before the Bundle is read back.
                    parcel.setDataPosition(0)
                    return readParcelBundle(parcel)
                } finally {
                    parcel.recycle()
                }
            } else
                return null
        }

        /**
         * readBundle is called without a ClassLoader, and the lint warning for that is suppressed.
         */
        @SuppressLint("ParcelClassLoader")
        private fun readParcelBundle(parcel: Parcel): Bundle? {
            return parcel.readBundle()
        }
    }

    /**
     * fragment.arguments is a Bundle, so this resolves to the Bundle constructor, which encodes
     * both values.
     */
    constructor(fragment: BaseFragment) : this(
        fragment::class.java as Class<BaseFragment>,
        fragment.arguments,
        fragment.saveCustomState()
    )

    constructor(
        fragmentClass: Class<out BaseFragment>,
        fragmentArguments: String?,
        fragmentState: String?
    ) {
        this.fragmentClass = fragmentClass
        this.args = fragmentArguments
        this.state = fragmentState
    }

    constructor(
        fragmentClass: Class<out BaseFragment>,
        fragmentArguments: Bundle?,
        fragmentState: Bundle?
    ) : this(
        fragmentClass,
        serializeBundle(fragmentArguments),
        serializeBundle(fragmentState)
    )

    val fragmentClass: Class<out BaseFragment>
    private val args: String?
    private val state: String?

    val fragmentArguments: Bundle?
        get() = parseBundle(args)

    val fragmentState: Bundle?
        get() = parseBundle(state)
}
