/*
 * Starts the local backend before each test, points BASE_URL at the first entry of its domain list
 * and takes the app's singleton component. Each test then reaches from a use case down through its
 * repository to the data source or service and calls it. Results are checked against the same
 * data.json the backend serves, so that file holds the expected values.
 */
package usecase

import app.ads.SingletonComponentImpl
import app.config.AppConfigBundle
import app.prefs.AppSettings
import backend.BackendServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.selrabex.jimbo2023.app.App
import com.selrabex.jimbo2023.app.dto.OperatorModel
import datasource.ConnectionStatusRemoteDataSourceImpl
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.PrefsManager

/** The use cases as the app's graph builds them, against the stand-in backend and its data file. */
@RunWith(RobolectricTestRunner::class)
class UseCaseBackendTest {
    /**
     * The file is read by a path relative to the working directory, so the tests must run from the
     * project root, as the backend's start() also does.
     */
    private val data = JsonParser.parseString(File("stubs/backend/data.json").readText()).asJsonObject
    private lateinit var backend: BackendServer
    private lateinit var component: SingletonComponentImpl

    /**
     * A 404 still returns its empty body rather than throwing; only a failed connection throws.
     */
    private fun get(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()

    @Before
    fun start() {
        // start() sets the backend.url property that the next line reads. It uses a free port
        // unless backend.port is set.
        backend = BackendServer.start()
        // BASE_URL as the splash takes it: an entry of the backend's domain list.
        AppSettings.BASE_URL.setString(get(System.getProperty("backend.url") + "/domain.txt").lines().first())
        component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as SingletonComponentImpl
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun splashUseCasesGetAdvertiseConfigAndSubscriptionAndKeepTheConfig() = runBlocking {
        // statusCode is not in the data file; the backend adds 200 to the advertise reply.
        val advertise = (component.settingsConfigSplashUseCase.get() as SettingsConfigSplashUseCaseImpl)
            .repository.remoteDataSource.service.fetchAdvertise().first()
        assertEquals(200, advertise.statusCode)
        assertEquals(data["advertise"].asJsonObject["smartEnabled"].asBoolean, advertise.smartEnabled)
        val config = (component.settingsConfigUseCase.get() as SettingsConfigUseCaseImpl).repository.remoteDataSource.fetchConfig().first()
        assertEquals(Gson().fromJson(data["config"], AppConfigBundle::class.java), config)
        (component.settingsConfigMainUseCase.get() as SettingsConfigMainUseCaseImpl).repository.localDataSource.processAndSaveConfig(config)
        assertEquals(config, Gson().fromJson(PrefsManager.getStorage().getString("settings_config", null), AppConfigBundle::class.java))
        val subscription = (component.operatorUseCase.get() as OperatorUseCaseImpl).repository.api.service.fetchSubscription().first()
        // The two are compared as parsed JSON, so spacing and key order don't matter.
        assertEquals(data["subscription"], JsonParser.parseString(subscription.string()))
    }

    @Test
    fun locationUseCaseGetsTheOperatorsWithTheirLocationsAndServers() = runBlocking {
        val json = (component.locationUseCase.get() as LocationUseCaseImpl).repository.dataSource.fetchServers().first()
        val type = object : TypeToken<List<OperatorModel>>() {}.type
        val host = System.getProperty("backend.url").removePrefix("http://")
        assertEquals(Gson().fromJson<List<OperatorModel>>(data["operators"].toString().replace("{host}", host), type), Gson().fromJson(json, type))
    }

    @Test
    fun fcmUseCaseSendsTheTokenTheBackendKeepsAndTheStatusNamesTheCaller() = runBlocking {
        (component.fcmUseCase.get() as FcmUseCaseImpl).repository.dataSource.sendToken("token-1")
        // A GET on fcm-token lists, in order, the tokens posted since this test's backend started.
        assertEquals("[\"token-1\"]", get(AppSettings.BASE_URL.getString() + "fcm-token"))
        val status = (component.connectionStatusRemoteDataSource.get() as ConnectionStatusRemoteDataSourceImpl).service.fetchConnectionStatus().first()
        assertEquals("127.0.0.1", status["ip"].asString)
    }

    @Test
    fun aBackendThatIsDownFailsTheCallWithAnIoError() {
        backend.stop()
        val servers = (component.locationUseCase.get() as LocationUseCaseImpl).repository.dataSource
        // runBlocking sits inside the block because assertThrows takes no suspending code; a
        // refused connection is an IOException.
        assertThrows(IOException::class.java) { runBlocking { servers.fetchServers().first() } }
    }
}
