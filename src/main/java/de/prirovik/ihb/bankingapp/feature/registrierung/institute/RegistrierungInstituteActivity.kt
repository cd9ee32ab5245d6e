/*
 * Registration variant of BaseInstituteActivity that adds the FragmentHost interface and no
 * behavior of its own.
 */
package de.prirovik.ihb.bankingapp.feature.registrierung.institute

import host.FragmentHost
import institute.BaseInstituteActivity

class RegistrierungInstituteActivity : BaseInstituteActivity(), FragmentHost
