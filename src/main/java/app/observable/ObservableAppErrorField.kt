/*
 * Non-generic ObservableField holding an AppError, adding no behaviour of its own.
 */
package app.observable

import androidx.databinding.ObservableField
import app.errors2.AppError

class ObservableAppErrorField : ObservableField<AppError>()
