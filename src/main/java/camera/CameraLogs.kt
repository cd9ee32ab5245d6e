/*
 * Holds a top-level b_2 value, built by c.i from the CameraXController class.
 */
package camera

import xl.b_2
import xl.c

val logger: b_2 = c.i(
    CameraXController::class.java)
