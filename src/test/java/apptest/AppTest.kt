package apptest

import bankstub.BankServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Base of the job tests: one stand-in bank per test class, a fresh app per test, started from its launcher. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var app: AppDriver

    @Before
    fun startApp() {
        app = AppDriver(port)
    }

    @After
    fun endProcess() = AppDriver.resetProcess()

    companion object {
        lateinit var server: BankServer
        var port = 0

        @BeforeClass @JvmStatic
        fun startBank() {
            server = BankServer()
            port = server.start()
        }

        @AfterClass @JvmStatic
        fun stopBank() = server.stop()
    }
}
