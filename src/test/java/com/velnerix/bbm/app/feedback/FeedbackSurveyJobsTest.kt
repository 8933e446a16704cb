/*
 * Exercises the app's survey trigger wiring end to end. Each test starts a SurveyBackend and
 * registers credentials, a program at published version 3 with one scenario running SCRIPT, and
 * counters for survey P1, then re-runs FeedbackSdkConfigurator so the SDK targets this backend.
 * downloadProgram fetches the program through SurveyTriggerSdk and only then installs callback,
 * which turns each SDK callback into a string on events or a config on surveyStarts for the tests
 * to poll. Events sent with sendEvent reach the matching handler in SCRIPT, which answers through
 * feedback, downloads, survey starts, contact-frequency checks or journeys. The tests then compare
 * those strings or read the SDK's stored data, and survey packages are built in memory as zip
 * archives.
 */
package com.velnerix.bbm.app.feedback

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.brabelia.mobilesdk.web.SurveyWebViewFragment
import com.brabelia.mobilesdk.BrabeliaServer
import com.brabelia.mobilesdk.SurveySDK
import com.brabelia.mobilesdk.TriggerSDK
import com.brabelia.mobilesdk.core.scheduler.TaskScheduler
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.trigger.TriggerInfo
import com.brabelia.mobilesdk.ui.SurveyFrame
import com.brabelia.mobilesdk.ui.SurveyFrameConfig
import com.brabelia.mobilesdk.ui.SurveyFrameLifecycleListener
import com.brabelia.mobilesdk.ui.SurveyPage
import com.brabelia.mobilesdk.ui.questions.TextQuestion
import com.velnerix.bbm.app.ReleaseApp
import com.velnerix.bbm.app.base.ScreenReportPresenter
import java.io.ByteArrayOutputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.survey.SurveyBackend

/**
 * The feedback survey jobs from the app's start: ReleaseApp initialises the survey SDK
 * (FeedbackSdkConfigurator), the app's SurveyTriggerSdk downloads and drives the trigger program,
 * and the survey backend replacement serves it.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = ReleaseApp::class)
class FeedbackSurveyJobsTest {

    private lateinit var survey: SurveyBackend
    /**
     * One SurveyTriggerSdk per test instance; both the download and every sendEvent go through it,
     * so the callback set on it receives all of the script's output.
     */
    private val triggerSdk = SurveyTriggerSdk()
    /**
     * Blocking queues let a test wait for callbacks that arrive after the triggering call returns;
     * next waits up to 10 seconds for one.
     */
    private val events = LinkedBlockingQueue<String>()
    private val surveyStarts = LinkedBlockingQueue<SurveyFrameConfig>()
    /**
     * A getter, so the UK server's id is read each time it is used, not once when the test
     * instance is built.
     */
    private val serverId get() = BrabeliaServer.UK.serverId

    private val callback = object : FeedbackProgramCallback {
        override fun onAppFeedback(triggerInfo: TriggerInfo, data: Map<String, String>) {
            // Renders data as key=value pairs joined by commas in map order, e.g.
            // screen=basket,completes=2.0 in the basket test.
            events.add("feedback " + data.entries.joinToString(",") { "${it.key}=${it.value}" })
        }

        override fun onSurveyDownloadCompleted(triggerInfo: TriggerInfo, surveyId: String, exception: Exception?) {
            // A null exception is written as ok, otherwise as the exception's simple class name,
            // e.g. downloaded nope SdkException.
            events.add("downloaded $surveyId ${exception?.javaClass?.simpleName ?: "ok"}")
        }

        override fun onScenarioError(triggerInfo: TriggerInfo, exception: Exception) {
            events.add("error ${exception.message}")
        }

        override fun onSurveyStart(config: SurveyFrameConfig) {
            surveyStarts.add(config)
        }

        override fun onWebSurveyStart(fragment: SurveyWebViewFragment) {
            events.add("web survey " + fragment.javaClass.simpleName)
        }
    }

    @Before
    fun startSurveyBackend() {
        survey = SurveyBackend.start().pointSdkHere()
        survey.addClient(CLIENT_ID, CLIENT_SECRET)
        // Version 3 and the single scenario keyed 1 are what
        // aDownloadedProgramStoresItsScenariosAndCounters reads back.
        survey.putProgram(PROGRAM, SurveyBackend.Program(3, mapOf(1L to SCRIPT)))
        // Two completes for P1: the basket rule in SCRIPT needs completesTotal below 5, so it
        // fires and reports the 2 back.
        survey.putCounters(PROGRAM, listOf(SurveyBackend.Counter(1, "P1").apply { completesTotal = 2 }))
        // The app registered its server at start; registering again moves it onto this backend.
        FeedbackSdkConfigurator.configureBrabelia()
    }

    @After
    fun stopSurveyBackend() {
        survey.stop()
        // Clears the property naming the backend's URL so it does not outlive this test.
        System.clearProperty(SurveyBackend.URL_PROPERTY)
    }

    private fun downloadProgram(): Boolean {
        // toBlocking().value() waits for the single Boolean result; a failed download throws out
        // of here before the callback is installed.
        val ok = triggerSdk.createDownloadObservable().toBlocking().value()
        triggerSdk.setCallback(callback)
        return ok
    }

    /**
     * Returns null if nothing arrives within 10 seconds, which then fails the assertEquals against
     * the expected string.
     */
    private fun next(): String? = events.poll(10, TimeUnit.SECONDS)

    @Test
    fun theAppRegistersItsServerAtTheBackendAndAuthenticates() {
        // Passes only if re-registering in setUp pointed the UK server entry at this backend's
        // base URL.
        assertEquals(survey.baseUrl(), BrabeliaServer.UK.host)
        assertTrue(downloadProgram())
    }

    @Test
    fun wrongCredentialsFailTheProgramDownload() {
        // Registers the same client id with a secret other than the one the app sends.
        survey.addClient(CLIENT_ID, "another secret")

        // runCatching captures the download's exception so the assertions can check that one was
        // thrown and no program was stored.
        val error = runCatching { triggerSdk.createDownloadObservable().toBlocking().value() }.exceptionOrNull()

        assertNotNull(error)
        assertTrue(TriggerSDK.getPrograms(serverId).isEmpty())
    }

    @Test
    fun aDownloadedProgramStoresItsScenariosAndCounters() {
        assertTrue(downloadProgram())

        val program = TriggerSDK.getPrograms(serverId).single()
        assertEquals(PROGRAM, program.programKey)
        assertEquals(3L, program.publishedVersion)
        assertEquals(1, TriggerSDK.getActiveScenarioCount(serverId, PROGRAM))
        // Reads the counters straight from the SDK database for scenario 1 and survey P1: the 2
        // completes set in setUp.
        assertEquals(2L, DbContext.instance!!.module.scenario.getCounters(serverId, 1, "P1").totalCount)
    }

    @Test
    fun aScreenChangeRunsTheRuleAndMatchesOnlyTheBasket() {
        downloadProgram()
        val presenter = ScreenReportPresenter(triggerSdk)

        presenter.onMessage("home")
        presenter.onMessage("basket")

        // The rule reads the scenario's counters: 2 completes so far.
        assertEquals("feedback screen=basket,completes=2.0", next())
        // Only basket matches: home fails the screenName check in SCRIPT, so exactly one event was
        // queued and this non-waiting poll finds none.
        assertNull(events.poll())
    }

    @Test
    fun aRuleStartsTheWebSurveyDialog() {
        downloadProgram()

        // The checkout handler calls startWebSurvey, which reaches onWebSurveyStart with the
        // survey's fragment.
        triggerSdk.sendEvent("checkout", data = mapOf("total" to "12.50"))

        assertEquals("web survey SurveyWebViewFragment", next())
    }

    @Test
    fun aRuleDownloadsTheSurveyPackage() {
        // Package version 4 is what the stored survey reports afterwards; its name comes from the
        // configs.json in surveyPackage.
        survey.putPackage("P1", 4, surveyPackage())
        downloadProgram()

        triggerSdk.sendEvent("download", data = mapOf("survey" to "P1"))

        assertEquals("downloaded P1 ok", next())
        val stored = SurveySDK.getSurvey(serverId, "P1")!!
        assertEquals(4, stored.packageVersion)
        assertEquals("Basket feedback", stored.name)
    }

    @Test
    fun anUnknownSurveyPackageReportsTheError() {
        downloadProgram()

        // No package was put for nope, so the download reports an SdkException and nothing is
        // stored under that id.
        triggerSdk.sendEvent("download", data = mapOf("survey" to "nope"))

        assertEquals("downloaded nope SdkException", next())
        assertNull(SurveySDK.getSurvey(serverId, "nope"))
    }

    @Test
    fun theContactFrequencyCheckAllowsOneSurveyPerWindow() {
        downloadProgram()

        // The first check for contact c-1 is allowed; the second, in the same window, is blocked.
        triggerSdk.sendEvent("cfr", data = mapOf("contact" to "c-1"))
        assertEquals("feedback cfr=allowed", next())
        triggerSdk.sendEvent("cfr", data = mapOf("contact" to "c-1"))
        assertEquals("feedback cfr=blocked", next())
    }

    @Test
    fun aTimeTheProgramKeepsReadsBackWhole() {
        downloadProgram()

        // The timestamp is far beyond the 32-bit integer range, and reading it back as a string
        // must give the same 13 digits.
        triggerSdk.sendEvent("remember", data = mapOf("at" to "1700000000000"))

        assertEquals("feedback seen=1700000000000", next())
    }

    @Test
    fun aJourneyIsRecordedStepByStepUntilItEnds() {
        downloadProgram()

        // The journey in SCRIPT is basket then paid; visiting both and then home ends it without a
        // drop-off and reports home as post.
        for (step in listOf("basket", "paid", "home")) triggerSdk.sendEvent("step", data = mapOf("name" to step))

        assertEquals("feedback journey=checkout,post=home,dropOff=false", next())
    }

    @Test
    fun aJourneyLeftHalfWayIsADropOff() {
        downloadProgram()

        // Leaving out paid before home ends the journey half-way, so dropOff is true.
        for (step in listOf("basket", "home")) triggerSdk.sendEvent("step", data = mapOf("name" to step))

        assertEquals("feedback journey=checkout,post=home,dropOff=true", next())
    }

    @Test
    fun aJourneyLogIsUploadedToItsHubTable() {
        downloadProgram()

        // Sending the record schedules the upload run itself.
        triggerSdk.sendEvent("journey", data = mapOf("step" to "paid"))

        // Journey 7 and table journeys match the journey.start call in SCRIPT; awaitRecords polls
        // because the upload completes after sendEvent returns.
        val records = awaitRecords { survey.journeyRecords(7, "journeys") }
        // The first upload's row (an earlier app start's scheduler may run the same upload too).
        assertEquals("paid", (records.first() as Map<*, *>)["step"])
    }

    @Test
    fun aFinishedResponseIsUploadedAndItsRespondentCleanedUp() {
        survey.putPackage("P1", 1, surveyPackage())
        downloadProgram()
        triggerSdk.sendEvent("download", data = mapOf("survey" to "P1"))
        assertEquals("downloaded P1 ok", next())
        val db = DbContext.instance!!.module
        // Creates respondent r-1 with one answer and then marks it as pending an update, the state
        // the scheduler's run is expected to upload.
        db.respondent.createOrUpdate(serverId, "P1", "r-1", "session-1")
        db.response.updateResponse(serverId, "P1", "r-1", mapOf("q1_c" to "1"), mapOf("q1" to "5"))
        db.respondent.setUpdatePending(serverId, "P1", "r-1")

        // Runs the task scheduler by hand; the awaits below wait for the upload and for the
        // respondent to be listed as deleted.
        TaskScheduler.instance!!.run()

        val uploaded = awaitRecords { survey.uploadedRespondents("P1") }
        assertEquals(mapOf("q1" to "5"), uploaded.first()["ResponseValues"])
        awaitRecords { db.respondent.getDeletedRespondents(serverId, "P1") }
        // The respondent row is checked as gone only after it is listed as deleted and the
        // scheduler has been told of an app start.
        TaskScheduler.instance!!.notifyAppStart()
        assertNull(db.respondent.getRespondent(serverId, "P1", "r-1"))
    }

    @Test
    fun localDataIsListedAndDeleted() {
        survey.putPackage("P1", 1, surveyPackage())
        downloadProgram()
        triggerSdk.sendEvent("download", data = mapOf("survey" to "P1"))
        assertEquals("downloaded P1 ok", next())
        assertEquals(listOf("P1"), SurveySDK.getSurveyList().map { it.surveyId })

        SurveySDK.deleteSurvey(serverId, "P1")
        // deleteAll(true) clears the trigger side, so programs and active scenarios both read as
        // empty afterwards.
        TriggerSDK.deleteAll(true)

        assertTrue(SurveySDK.getSurveyList().isEmpty())
        assertTrue(TriggerSDK.getPrograms(serverId).isEmpty())
        assertEquals(0, TriggerSDK.getActiveScenarioCount(serverId, PROGRAM))
    }

    /** A rule starts the native survey P2; the frame is loaded and started as a host screen would. */
    private fun startNativeSurvey(
        finished: MutableMap<String, String?>, nav: Int = 1, title: String = "What brought you in today?"
    ): SurveyFrame {
        // P2 is the native survey; nav and title go straight into its states and question JSON.
        survey.putPackage("P2", 1, nativeSurveyPackage(nav, title))
        downloadProgram()
        triggerSdk.sendEvent("download", data = mapOf("survey" to "P2"))
        assertEquals("downloaded P2 ok", next())
        triggerSdk.sendEvent("native", data = mapOf("store" to "42"))
        // The native handler's startSurvey reaches onSurveyStart, whose config is taken here; the
        // !! fails the test if none comes within 10 seconds.
        val config = surveyStarts.poll(10, TimeUnit.SECONDS)!!
        return SurveyFrame().apply {
            surveyFrameLifeCycleListener = object : SurveyFrameLifecycleListener {
                override fun onSurveyPageReady(page: SurveyPage) {}
                override fun onSurveyFinished(page: SurveyPage, values: Map<String, String?>) {
                    finished.putAll(values)
                    // Stores the finished page's title beside the answer values, so a test checks
                    // both from one map.
                    finished["page"] = page.title.get()
                }
                override fun onSurveyQuit(values: Map<String, String?>) {}
                override fun onSurveyErrored(page: SurveyPage, values: Map<String, String?>, exception: Exception) {
                    // Rethrowing makes any survey error fail the test instead of passing
                    // unnoticed.
                    throw exception
                }
            }
            load(config)
            assertTrue(start().success)
        }
    }

    @Test
    fun aRuleStartsANativeSurveyThatRunsPageByPageToItsEnd() {
        val finished = mutableMapOf<String, String?>()
        val frame = startNativeSurvey(finished)

        val page = frame.page!!
        assertEquals("Your visit", page.title.get())
        assertEquals("Next", page.forwardText)
        assertFalse(page.showBackward)
        (page.questions.single() as TextQuestion).value = "Groceries"
        assertTrue(frame.next().success)

        assertEquals("Thank you", finished["page"])
        // The rowguid among the finished values is the key used to read this respondent's stored
        // answers.
        val answers = DbContext.instance!!.module.response.getResponse(serverId, "P2", finished["rowguid"]!!)
        assertEquals("Groceries", answers["q1_0"])
        // Once the finished page is reached, next returns a failed result with this message
        // instead of moving on.
        assertEquals("SurveyFrame has already ended. Please start a new instance of SurveyFrame.", frame.next().message)
    }

    @Test
    fun aRequiredAnswerLeftEmptyKeepsThePageWithItsMessage() {
        val frame = startNativeSurvey(mutableMapOf())
        val question = frame.page!!.questions.single() as TextQuestion
        // An empty required answer already reports the message from WI_OPEN_REQUIRED_11 in the
        // survey's texts.
        assertEquals(listOf("Please answer this question."), question.validate().map { it.message })

        // next still succeeds: state 2 finds the error and jumps back to page 1, and the question
        // shown again keeps its error.
        assertTrue(frame.next().success)

        val again = frame.page!!.questions.single() as TextQuestion
        assertEquals("q1", again.id)
        assertEquals(listOf("Please answer this question."), again.getErrors().map { it.message })
    }

    @Test
    fun aPageWithOnlyAnOkButtonMovesOnWithNext() {
        val finished = mutableMapOf<String, String?>()
        // With nav set to 3 the page shows only OK, yet next still advances it.
        val frame = startNativeSurvey(finished, nav = 3)
        assertTrue(frame.page!!.showOk)
        (frame.page!!.questions.single() as TextQuestion).value = "Groceries"

        assertTrue(frame.next().success)
        assertEquals("Thank you", finished["page"])
    }

    @Test
    fun aTitleColourTheParserDoesNotKnowIsLeftOut() {
        val frame = startNativeSurvey(mutableMapOf(), title = "<span style='color: inherit'>Your visit</span>")
        // The span is dropped and only its text kept, since inherit is not a colour the title
        // parser recognises.
        assertEquals("Your visit", (frame.page!!.questions.single() as TextQuestion).title.get())
    }

    /**
     * Polls read every 50 ms for up to 10 seconds and returns the first non-empty list; after the
     * deadline it returns one last read, which may be empty and then fails the caller's first() or
     * assertion.
     */
    private fun <T> awaitRecords(read: () -> List<T>): List<T> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            val list = read()
            if (list.isNotEmpty()) return list
            Thread.sleep(50)
        }
        return read()
    }

    private fun surveyPackage(): ByteArray {
        val bytes = ByteArrayOutputStream()
        // use closes the zip, writing its end records, before the bytes are taken.
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("configs.json"))
            zip.write(
                """{"v":1,"name":"Basket feedback","desc":"","companyId":1,"defaultLangId":9,
                   "langs":[{"id":9,"code":"en","label":"English","nativeLabel":"English"}]}""".toByteArray()
            )
            zip.closeEntry()
        }
        return bytes.toByteArray()
    }

    /** A one-question native survey: the answer is required (a REQUIRED check jumps back to the page). */
    private fun nativeSurveyPackage(nav: Int, title: String): ByteArray {
        // Wraps a string as text for language 9, the only language configs.json declares.
        fun text(value: String) = """[{"l":9,"t":[{"v":"$value","t":0}]}]"""
        val files = mapOf(
            "configs.json" to """{"v":2,"name":"Store visit","desc":"","companyId":1,"defaultLangId":9,
                "langs":[{"id":9,"code":"en","label":"English","nativeLabel":"English"}]}""",
            "GeneratorCode.js" to "",
            "texts/res_9.json" to """[{"key":"WI_NEXT","s":"Next"},{"key":"WI_BACK","s":"Back"},
                {"key":"WI_OK","s":"OK"},{"key":"WI_OPEN_REQUIRED_11","s":"Please answer this question."},
                {"key":"WI_FINISHED_TITLE","s":"Thank you"},{"key":"WI_FINISHED_TEXT","s":"All done"}]""",
            "questions/q1.json" to """{"id":"q1","t":2,"a":"0","dt":0,"const":[{"t":0}],"lq":[],
                "decl":{"q1":{"t":0,"spec":4,"title":${text(title)},"text":[],"inst":[],"m":[]}}}""",
            // -1 starts; 1 shows the page (answers go to 2); 2 checks q1 and jumps back to 1 on an
            // error, else on to 3, which completes and shows the finished page.
            "states.json" to """{"sec":[],"s":{
                "-1":{"ac":[{"t":0},{"t":4,"id":1}]},
                "1":{"ac":[{"t":9,"p":{"t":0,"title":${text("Your visit")},"q":["q1"],"retId":2,"nav":$nav}}]},
                "2":{"ac":[{"t":4,"id":3},{"t":12,"qid":"q1"},{"t":13,"id":1}]},
                "3":{"ac":[{"t":3,"s":"complete"},{"t":1},{"t":9,"p":{"t":1,"qid":"internal_finished"}}]}}}"""
        )
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            // Folders come first, as in the packages the server zips (the SDK extracts into them).
            for (folder in listOf("texts/", "questions/")) zip.putNextEntry(ZipEntry(folder))
            // mapOf keeps insertion order, so configs.json is written first and states.json last.
            for ((name, content) in files) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(content.toByteArray())
                zip.closeEntry()
            }
        }
        return bytes.toByteArray()
    }

    companion object {
        // The credentials and program key the app registers (FeedbackSdkConfigurator, SurveyTriggerSdk).
        const val CLIENT_ID = "YOUR_BRABELIA_TOKEN"
        const val CLIENT_SECRET = "YOUR_BRABELIA_CLIENT_ID"
        const val PROGRAM = "YOUR_BRABELIA_PROGRAM_KEY"

        val SCRIPT = """
            var s = sdk();
            s.events.on('onScreenChanged', function (data) {
                var counters = s.getCounters('P1');
                if (data.screenName == 'basket' && counters.completesTotal < 5) {
                    s.appFeedback({ screen: data.screenName, completes: counters.completesTotal });
                }
            });
            s.events.on('checkout', function (data) { s.startWebSurvey('P1', data); });
            s.events.on('download', function (data) { s.downloadSurvey(data.survey); });
            s.events.on('native', function (data) { s.startSurvey('P2', data); });
            s.onCFR('P1', function (result, data) { s.appFeedback({ cfr: result.status }); });
            s.events.on('cfr', function (data) { s.checkCFR('P1', data.contact, {}); });
            s.events.on('remember', function (data) {
                s.set('seen', Number(data.at));
                s.appFeedback({ seen: s.getString('seen') });
            });
            s.journey.start(7, 'checkout', 'journeys').add('basket').add('paid').build();
            s.events.onJourneyEnd(function (journey, post) {
                s.appFeedback({ journey: journey.name, post: post, dropOff: journey.dropOff });
            });
            s.events.on('step', function (data) { s.journey.record('u-1', data.name, {}); });
            s.events.on('journey', function (data) {
                s.journey.start(7, 'checkout', 'journeys');
                s.journey.send('journeys', { step: data.step });
            });
        """.trimIndent()
    }
}
