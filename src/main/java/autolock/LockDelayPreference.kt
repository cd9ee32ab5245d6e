/*
 * Feeds the shared labels() resource map to EnumResourceTranslator for LockDelayLevel.
 */
package autolock

import android.content.Context
import app.enums.EnumResourceTranslator

class LockDelayPreference(context: Context) :
    EnumResourceTranslator<LockDelayLevel>(context, labels())
