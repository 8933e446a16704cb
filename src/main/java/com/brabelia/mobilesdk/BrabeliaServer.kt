package com.brabelia.mobilesdk

import com.brabelia.mobilesdk.core.CoreContext
import com.brabelia.mobilesdk.database.DbContext
import com.brabelia.mobilesdk.database.externals.Server
import com.brabelia.mobilesdk.exts.pathOrEmpty
import com.brabelia.mobilesdk.utils.Logger
import java.io.File

/**
 * A singleton class [BrabeliaServer] contains all server configuration
 * and useful method to work with [Server] of [BrabeliaSDK]
 */
object BrabeliaServer {

    /**
     * Each getter below throws UninitializedPropertyAccessException until its configureX method
     * has run in this process. Servers stored in the database do not set these fields.
     */
    private lateinit var serverAustralia: Server
    private lateinit var serverCanada: Server
    private lateinit var serverGermany: Server
    private lateinit var serverHxAustralia: Server
    private lateinit var serverHxPlatform: Server
    private lateinit var serverInsights: Server
    private lateinit var serverUk: Server
    private lateinit var serverUs: Server

    /**
     * Auxiliary method to create or update a [Server] instance
     *
     * @param clientId Client identifier of [Server] instance
     * @param clientSecret Client secret of [Server] instance
     */
    fun configure(
        name: String,
        host: String,
        clientId: String,
        clientSecret: String
    ): Server {
        // Find an existing [Server] with the same host, clientId and clientSecret
        // and keep its name
        val dbContext = DbContext.instance
            ?: throw Exception(
                Logger.joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
            )
        // A stored server with the same host, clientId and clientSecret keeps its stored name, and
        // the name argument is then ignored. The name argument is used only when no such server
        // exists.
        val server = dbContext
            .module.server.getServer(host, clientId, clientSecret)
        val serverName = server?.name ?: name

        // Create if not found,
        // update if found
        val innerDbContext = DbContext.instance
            ?: throw Exception(
                Logger.joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
            )
        // The folder below is named after the serverId returned here. It is created under
        // CoreContext's rootPath, so CoreContext must also be configured, or this throws after the
        // database write has already happened.
        val serverInstance = innerDbContext
            .module.server.createOrUpdate(serverName, host, clientId, clientSecret)
        val coreContext = CoreContext.instance
            ?: throw Exception(
                Logger.joinWithSpace("\u2620\ufe0f", "CoreContext is not configured. Please configure.")
            )

        // Create folder storage for server
        val serverUri = coreContext.module
            .path.rootPath.buildUpon().appendPath(
                serverInstance.serverId
            ).build()
        val serverPath = serverUri.pathOrEmpty()
        // This is a no-op when the folder already exists, so configuring the same server again is
        // safe for storage.
        if (!File(serverPath).exists()) {
            File(serverUri.path ?: "").mkdirs()
        }

        return serverInstance
    }

    /**
     * Get Server by using [serverId]
     */
    @Throws(Exception::class)
    fun getServer(serverId: String): Server? {
        val dbContext = DbContext.instance
            ?: throw Exception(
                Logger.joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
            )
        return dbContext.module.server.getServer(serverId)
    }

    /**
     * Get all servers of database
     */
    @Throws(Exception::class)
    fun getServers(): List<Server> {
        val dbContext = DbContext.instance
            ?: throw Exception(
                Logger.joinWithSpace("\u2620\ufe0f", "DbContext is not configured. Please configure.")
            )
        // This reads every server in the database, including ones never set up through a
        // configureX method in this run.
        return dbContext.module.server.getServerList()
    }

    /**
     * Configure the Australia [Server]
     */
    fun configureAustralia(clientId: String, clientSecret: String) {
        // Calling this again with the same credentials updates the stored server instead of
        // creating a duplicate.
        serverAustralia =
            configure("Australia", SurveyServerUrl.host() /* oceania.survey-host.example */, clientId, clientSecret)
    }

    /**
     * Configure the Canada [Server]
     */
    fun configureCanada(clientId: String, clientSecret: String) {
        serverCanada =
            configure("Canada", SurveyServerUrl.host() /* canada.survey-host.example */, clientId, clientSecret)
    }

    /**
     * Configure the Germany [Server]
     */
    fun configureGermany(clientId: String, clientSecret: String) {
        serverGermany =
            configure("Germany", SurveyServerUrl.host() /* germany.survey-host.example */, clientId, clientSecret)
    }

    /**
     * Configure the HX Platform (Australia) [Server]
     */
    fun configureHxAustralia(clientId: String, clientSecret: String) {
        serverHxAustralia =
            configure("HX Platform (Australia)", SurveyServerUrl.host() /* oceania.experience-host.example */, clientId, clientSecret)
    }

    /**
     * Configure the HX Platform [Server]
     */
    fun configureHxPlatform(clientId: String, clientSecret: String) {
        serverHxPlatform =
            configure("HX Platform (Main)", SurveyServerUrl.host() /* main.experience-host.example */, clientId, clientSecret)
    }

    /**
     * Configure the Insights [Server]
     */
    fun configureInsights(clientId: String, clientSecret: String) {
        serverInsights =
            configure("Insights", SurveyServerUrl.host() /* analytics.survey-host.example */, clientId, clientSecret)
    }

    /**
     * Configure the UK [Server]
     */
    fun configureUK(clientId: String, clientSecret: String) {
        serverUk =
            configure("UK", SurveyServerUrl.host() /* britain.survey-host.example */, clientId, clientSecret)
    }

    /**
     * Configure the US [Server]
     */
    fun configureUS(clientId: String, clientSecret: String) {
        serverUs =
            configure("US", SurveyServerUrl.host() /* america.survey-host.example */, clientId, clientSecret)
    }

    val AUSTRALIA get() = this.serverAustralia

    val CANADA get() = this.serverCanada

    val GERMANY get() = this.serverGermany

    val HX_AUSTRALIA get() = this.serverHxAustralia

    val HX_PLATFORM get() = this.serverHxPlatform

    val INSIGHTS get() = this.serverInsights

    val UK get() = this.serverUk

    val US get() = this.serverUs
}
