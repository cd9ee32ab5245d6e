/*
 * Lets a helper follow the lifecycle of a fragment by overriding only the steps it needs.
 */
package de.prirovik.ihb.bankingapp.core.databinding.fragment

/**
 * Receives the lifecycle steps of the fragment it is registered with; onAttach and onDetach
 * frame the registration and connect or disconnect the callback, the other steps are empty by
 * default.
 */
interface FragmentCallback {

    /**
     * An override of onAttach that does not call this default skips connect.
     */
    fun onAttach() {
        connect()
    }

    /**
     * The same holds for onDetach and disconnect.
     */
    fun onDetach() {
        disconnect()
    }

    fun connect() {
    }

    fun disconnect() {
    }

    fun onActivityCreated() {
    }

    fun onCreate() {
    }

    fun onStart() {
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onStop() {
    }

    fun onDestroyView() {
    }

    fun onDestroy() {
    }
}
