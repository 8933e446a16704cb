/*
 * Maps names to int values through public static final fields in one class that cannot be
 * instantiated, so code elsewhere can refer to each value by name. Most fields hold literal values
 * that rise by exactly one per declaration, from 2132019346 to 2132019569. Because of that run, a
 * field's place in the list, not its name, fixes its number. Three fields are blank finals that
 * the static initializer fills in, and this changes how and when other classes see them. Nothing
 * here reads or writes a field after class initialization, so the class only supplies values for
 * other code to look up.
 */
package bbm.appinfo;

/**
 * With the final modifier and only a private constructor, the class can be neither subclassed nor
 * instantiated. Every member is static and is reached through the class name. Instance fields
 * added here would have no object to live on.
 */
public final class R$string {
    /**
     * A blank final: the declaration has no initializer, so Java requires exactly one definite
     * assignment, and the static block makes it. Its value is not a constant expression, so other
     * classes read it from this class at run time instead of copying the number into their own
     * code. For the same reason it cannot be used as a switch case label.
     */
    public static final int firstStringId;
    /**
     * The same blank-final rules as firstStringId apply. Its value, 2132017702, lies below the
     * start of the define_ run at 2132019346, so it never equals any define_ value.
     */
    public static final int secondStringId;
    /**
     * Its value, 2132024173, lies above the top of the define_ run at 2132019569, so it cannot
     * collide with a define_ value either. Reading this field or either of the other two blank
     * finals triggers the class's static initialization. Reading only the literal-valued fields
     * does not, because the compiler copies their numbers into the reading code.
     */
    public static final int thirdStringId;
    /**
     * From here on, every field is a compile-time constant. The compiler inlines the number at
     * each use in other classes, so a change here reaches those callers only after they are
     * recompiled. A field's value equals 2132019346 plus its zero-based position in this run; this
     * first field is at position 0.
     */
    public static final int define_AboutLibraries = 2132019346;
    /**
     * At position 1, the value is 2132019346 + 1 = 2132019347. If a field were inserted above this
     * one with the same scheme but the values below it left unchanged, two names would share a
     * number. Each value in the run is distinct only while every line is exactly one above the
     * line before it.
     */
    public static final int define_fastadapter = 2132019347;
    /**
     * The define_license_ fields take positions 2 through 5, which gives 2132019348 through
     * 2132019351. Their suffixes are used as they stand and have no effect on the values.
     */
    public static final int define_license_Apache_2_0 = 2132019348;
    public static final int define_license_BSD_3_Clause = 2132019349;
    public static final int define_license_asdkl = 2132019350;
    public static final int define_license_mit = 2132019351;
    /**
     * The define_plu_ fields begin at position 6, so 2132019346 + 6 = 2132019352. In these names,
     * a double underscore separates two parts. Names that differ only by an ending such as _ktx,
     * _jvm or _android still get separate values: activity is 2132019352 and activity_ktx is the
     * next number, 2132019353.
     */
    public static final int define_plu_androidx_activity__activity = 2132019352;
    public static final int define_plu_androidx_activity__activity_ktx = 2132019353;
    public static final int define_plu_androidx_annotation__annotation = 2132019354;
    public static final int define_plu_androidx_annotation__annotation_experimental = 2132019355;
    public static final int define_plu_androidx_annotation__annotation_jvm = 2132019356;
    public static final int define_plu_androidx_appcompat__appcompat = 2132019357;
    public static final int define_plu_androidx_appcompat__appcompat_resources = 2132019358;
    public static final int define_plu_androidx_arch_core__core_common = 2132019359;
    public static final int define_plu_androidx_arch_core__core_runtime = 2132019360;
    public static final int define_plu_androidx_asynclayoutinflater__asynclayoutinflater = 2132019361;
    public static final int define_plu_androidx_autofill__autofill = 2132019362;
    public static final int define_plu_androidx_browser__browser = 2132019363;
    public static final int define_plu_androidx_cardview__cardview = 2132019364;
    public static final int define_plu_androidx_collection__collection = 2132019365;
    public static final int define_plu_androidx_collection__collection_ktx = 2132019366;
    public static final int define_plu_androidx_concurrent__concurrent_futures = 2132019367;
    public static final int define_plu_androidx_constraintlayout__constraintlayout = 2132019368;
    public static final int define_plu_androidx_coordinatorlayout__coordinatorlayout = 2132019369;
    /**
     * This line checks the offset rule. The field is at position 24, and 2132019346 + 24 =
     * 2132019370, which matches the literal.
     */
    public static final int define_plu_androidx_core__core = 2132019370;
    public static final int define_plu_androidx_core__core_ktx = 2132019371;
    public static final int define_plu_androidx_core__core_splashscreen = 2132019372;
    public static final int define_plu_androidx_cursoradapter__cursoradapter = 2132019373;
    public static final int define_plu_androidx_customview__customview = 2132019374;
    public static final int define_plu_androidx_databinding__viewbinding = 2132019375;
    public static final int define_plu_androidx_documentfile__documentfile = 2132019376;
    public static final int define_plu_androidx_drawerlayout__drawerlayout = 2132019377;
    public static final int define_plu_androidx_dynamicanimation__dynamicanimation = 2132019378;
    public static final int define_plu_androidx_exifinterface__exifinterface = 2132019379;
    public static final int define_plu_androidx_fragment__fragment = 2132019380;
    public static final int define_plu_androidx_fragment__fragment_ktx = 2132019381;
    public static final int define_plu_androidx_interpolator__interpolator = 2132019382;
    public static final int define_plu_androidx_legacy__legacy_preference_v14 = 2132019383;
    public static final int define_plu_androidx_legacy__legacy_support_core_ui = 2132019384;
    public static final int define_plu_androidx_legacy__legacy_support_core_utils = 2132019385;
    public static final int define_plu_androidx_legacy__legacy_support_v4 = 2132019386;
    public static final int define_plu_androidx_lifecycle__lifecycle_common = 2132019387;
    public static final int define_plu_androidx_lifecycle__lifecycle_common_java8 = 2132019388;
    public static final int define_plu_androidx_lifecycle__lifecycle_common_jvm = 2132019389;
    public static final int define_plu_androidx_lifecycle__lifecycle_livedata = 2132019390;
    public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core = 2132019391;
    public static final int define_plu_androidx_lifecycle__lifecycle_livedata_core_ktx = 2132019392;
    public static final int define_plu_androidx_lifecycle__lifecycle_process = 2132019393;
    public static final int define_plu_androidx_lifecycle__lifecycle_runtime = 2132019394;
    public static final int define_plu_androidx_lifecycle__lifecycle_runtime_android = 2132019395;
    public static final int define_plu_androidx_lifecycle__lifecycle_runtime_ktx = 2132019396;
    public static final int define_plu_androidx_lifecycle__lifecycle_runtime_ktx_android = 2132019397;
    public static final int define_plu_androidx_lifecycle__lifecycle_service = 2132019398;
    public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel = 2132019399;
    public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_android = 2132019400;
    public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_ktx = 2132019401;
    public static final int define_plu_androidx_lifecycle__lifecycle_viewmodel_savedstate = 2132019402;
    public static final int define_plu_androidx_loader__loader = 2132019403;
    public static final int define_plu_androidx_localbroadcastmanager__localbroadcastmanager = 2132019404;
    public static final int define_plu_androidx_media__media = 2132019405;
    public static final int define_plu_androidx_navigation__navigation_common = 2132019406;
    public static final int define_plu_androidx_navigation__navigation_common_ktx = 2132019407;
    public static final int define_plu_androidx_navigation__navigation_fragment = 2132019408;
    public static final int define_plu_androidx_navigation__navigation_fragment_ktx = 2132019409;
    public static final int define_plu_androidx_navigation__navigation_runtime = 2132019410;
    public static final int define_plu_androidx_navigation__navigation_runtime_ktx = 2132019411;
    public static final int define_plu_androidx_navigation__navigation_ui = 2132019412;
    public static final int define_plu_androidx_navigation__navigation_ui_ktx = 2132019413;
    public static final int define_plu_androidx_preference__preference = 2132019414;
    public static final int define_plu_androidx_print__print = 2132019415;
    public static final int define_plu_androidx_privacysandbox_ads__ads_adservices = 2132019416;
    public static final int define_plu_androidx_privacysandbox_ads__ads_adservices_java = 2132019417;
    public static final int define_plu_androidx_recyclerview__recyclerview = 2132019418;
    public static final int define_plu_androidx_resourceinspection__resourceinspection_annotation = 2132019419;
    public static final int define_plu_androidx_room__room_common = 2132019420;
    public static final int define_plu_androidx_room__room_ktx = 2132019421;
    public static final int define_plu_androidx_room__room_runtime = 2132019422;
    public static final int define_plu_androidx_savedstate__savedstate = 2132019423;
    public static final int define_plu_androidx_savedstate__savedstate_ktx = 2132019424;
    public static final int define_plu_androidx_slidingpanelayout__slidingpanelayout = 2132019425;
    public static final int define_plu_androidx_sqlite__sqlite = 2132019426;
    public static final int define_plu_androidx_sqlite__sqlite_framework = 2132019427;
    public static final int define_plu_androidx_startup__startup_runtime = 2132019428;
    public static final int define_plu_androidx_swiperefreshlayout__swiperefreshlayout = 2132019429;
    public static final int define_plu_androidx_transition__transition = 2132019430;
    public static final int define_plu_androidx_vectordrawable__vectordrawable = 2132019431;
    public static final int define_plu_androidx_vectordrawable__vectordrawable_animated = 2132019432;
    public static final int define_plu_androidx_versionedparcelable__versionedparcelable = 2132019433;
    public static final int define_plu_androidx_viewpager2__viewpager2 = 2132019434;
    public static final int define_plu_androidx_viewpager__viewpager = 2132019435;
    public static final int define_plu_androidx_webkit__webkit = 2132019436;
    /**
     * This is the last name starting with define_plu_androidx_. At position 91 its value is
     * 2132019346 + 91 = 2132019437. The run continues without a gap into the next prefix.
     */
    public static final int define_plu_androidx_work__work_runtime = 2132019437;
    /**
     * The names now move from androidx_ to com_-prefixed groups, but the count continues. This
     * field is at position 92 and holds 2132019438. Value order follows the order of the lines,
     * not alphabetical order, so sorting these lines by name would change the mapping between
     * names and numbers.
     */
    public static final int define_plu_com_android_installreferrer__installreferrer = 2132019438;
    public static final int define_plu_com_annimon__stream = 2132019439;
    public static final int define_plu_com_appsflyer__af_android_sdk = 2132019440;
    public static final int define_plu_com_brandongogetap__stickyheaders = 2132019441;
    public static final int define_plu_com_braze__android_sdk_base = 2132019442;
    public static final int define_plu_com_braze__android_sdk_ui = 2132019443;
    public static final int define_plu_com_brabelia_mobilesdk__mobilesdk = 2132019444;
    public static final int define_plu_com_solraren_android__library = 2132019445;
    public static final int define_plu_com_dynatrace_agent__agent_android = 2132019446;
    public static final int define_plu_com_facebook_stetho__stetho = 2132019447;
    public static final int define_plu_com_facebook_stetho__stetho_okhttp3 = 2132019448;
    public static final int define_plu_com_github_chrisbanes__PhotoView = 2132019449;
    public static final int define_plu_com_google_android_datatransport__transport_api = 2132019450;
    public static final int define_plu_com_google_android_datatransport__transport_backend_cct = 2132019451;
    public static final int define_plu_com_google_android_datatransport__transport_runtime = 2132019452;
    public static final int define_plu_com_google_android_flexbox__flexbox = 2132019453;
    public static final int define_plu_com_google_android_gms__play_services_ads_identifier = 2132019454;
    public static final int define_plu_com_google_android_gms__play_services_base = 2132019455;
    public static final int define_plu_com_google_android_gms__play_services_basement = 2132019456;
    public static final int define_plu_com_google_android_gms__play_services_cloud_messaging = 2132019457;
    public static final int define_plu_com_google_android_gms__play_services_gcm = 2132019458;
    public static final int define_plu_com_google_android_gms__play_services_iid = 2132019459;
    public static final int define_plu_com_google_android_gms__play_services_location = 2132019460;
    public static final int define_plu_com_google_android_gms__play_services_maps = 2132019461;
    public static final int define_plu_com_google_android_gms__play_services_measurement = 2132019462;
    public static final int define_plu_com_google_android_gms__play_services_measurement_api = 2132019463;
    public static final int define_plu_com_google_android_gms__play_services_measurement_base = 2132019464;
    public static final int define_plu_com_google_android_gms__play_services_measurement_impl = 2132019465;
    public static final int define_plu_com_google_android_gms__play_services_measurement_sdk = 2132019466;
    public static final int define_plu_com_google_android_gms__play_services_measurement_sdk_api = 2132019467;
    public static final int define_plu_com_google_android_gms__play_services_stats = 2132019468;
    public static final int define_plu_com_google_android_gms__play_services_tasks = 2132019469;
    public static final int define_plu_com_google_android_material__material = 2132019470;
    public static final int define_plu_com_google_code_findbugs__jsr305 = 2132019471;
    public static final int define_plu_com_google_code_gson__gson = 2132019472;
    public static final int define_plu_com_google_dagger__dagger = 2132019473;
    public static final int define_plu_com_google_dagger__dagger_android = 2132019474;
    public static final int define_plu_com_google_dagger__dagger_android_support = 2132019475;
    public static final int define_plu_com_google_dagger__dagger_lint_aar = 2132019476;
    public static final int define_plu_com_google_errorprone__error_prone_annotations = 2132019477;
    public static final int define_plu_com_google_firebase__firebase_abt = 2132019478;
    public static final int define_plu_com_google_firebase__firebase_analytics = 2132019479;
    public static final int define_plu_com_google_firebase__firebase_analytics_ktx = 2132019480;
    public static final int define_plu_com_google_firebase__firebase_annotations = 2132019481;
    public static final int define_plu_com_google_firebase__firebase_bom = 2132019482;
    public static final int define_plu_com_google_firebase__firebase_common = 2132019483;
    public static final int define_plu_com_google_firebase__firebase_common_ktx = 2132019484;
    public static final int define_plu_com_google_firebase__firebase_components = 2132019485;
    public static final int define_plu_com_google_firebase__firebase_config = 2132019486;
    public static final int define_plu_com_google_firebase__firebase_config_interop = 2132019487;
    public static final int define_plu_com_google_firebase__firebase_config_ktx = 2132019488;
    public static final int define_plu_com_google_firebase__firebase_crashlytics = 2132019489;
    public static final int define_plu_com_google_firebase__firebase_datatransport = 2132019490;
    public static final int define_plu_com_google_firebase__firebase_encoders = 2132019491;
    public static final int define_plu_com_google_firebase__firebase_encoders_json = 2132019492;
    public static final int define_plu_com_google_firebase__firebase_encoders_proto = 2132019493;
    public static final int define_plu_com_google_firebase__firebase_iid = 2132019494;
    public static final int define_plu_com_google_firebase__firebase_iid_interop = 2132019495;
    public static final int define_plu_com_google_firebase__firebase_installations = 2132019496;
    public static final int define_plu_com_google_firebase__firebase_installations_interop = 2132019497;
    public static final int define_plu_com_google_firebase__firebase_measurement_connector = 2132019498;
    public static final int define_plu_com_google_firebase__firebase_messaging = 2132019499;
    public static final int define_plu_com_google_firebase__firebase_sessions = 2132019500;
    public static final int define_plu_com_google_guava__failureaccess = 2132019501;
    /**
     * At position 156 the value is 2132019346 + 156 = 2132019502. Fields with related names, such
     * as the three guava-group entries, sit next to each other and take consecutive values
     * 2132019501 through 2132019503.
     */
    public static final int define_plu_com_google_guava__guava = 2132019502;
    public static final int define_plu_com_google_guava__listenablefuture = 2132019503;
    public static final int define_plu_com_google_j2objc__j2objc_annotations = 2132019504;
    public static final int define_plu_com_google_maps_android__android_maps_utils = 2132019505;
    public static final int define_plu_com_google_zxing__core = 2132019506;
    public static final int define_plu_com_jakewharton_rxbinding__rxbinding = 2132019507;
    public static final int define_plu_com_jakewharton_rxbinding__rxbinding_appcompat_v7 = 2132019508;
    public static final int define_plu_com_jakewharton_threetenabp__threetenabp = 2132019509;
    public static final int define_plu_com_jakewharton_timber__timber = 2132019510;
    public static final int define_plu_com_journeyapps__zxing_android_embedded = 2132019511;
    public static final int define_plu_com_mikepenz__aboutlibraries_core = 2132019512;
    public static final int define_plu_com_queue_it_androidsdk__library_androidx = 2132019513;
    public static final int define_plu_com_squareup_okhttp3__logging_interceptor = 2132019514;
    public static final int define_plu_com_squareup_okhttp3__okhttp = 2132019515;
    public static final int define_plu_com_squareup_okhttp3__okhttp_bom = 2132019516;
    public static final int define_plu_com_squareup_okio__okio = 2132019517;
    public static final int define_plu_com_squareup_okio__okio_jvm = 2132019518;
    public static final int define_plu_com_squareup_picasso__picasso = 2132019519;
    public static final int define_plu_com_squareup_retrofit2__adapter_rxjava = 2132019520;
    public static final int define_plu_com_squareup_retrofit2__converter_gson = 2132019521;
    public static final int define_plu_com_squareup_retrofit2__retrofit = 2132019522;
    public static final int define_plu_com_tealium__kotlin_collect_dispatcher = 2132019523;
    public static final int define_plu_com_tealium__kotlin_core = 2132019524;
    public static final int define_plu_com_tealium__kotlin_crash_reporter = 2132019525;
    public static final int define_plu_com_tealium__kotlin_install_referrer = 2132019526;
    public static final int define_plu_com_tealium__kotlin_lifecycle = 2132019527;
    public static final int define_plu_com_tealium__kotlin_remotecommand_dispatcher = 2132019528;
    public static final int define_plu_com_tealium__kotlin_tagmanagement_dispatcher = 2132019529;
    /**
     * At position 184 the value is 2132019530. The comment block that follows takes no value, so
     * the next field is position 185 and still follows directly with 2132019531.
     */
    public static final int define_plu_com_tealium__remotecommands = 2132019530;
    /**
     * The three com_tealium_remotecommands__ names run in the order braze, solraren,
     * firebase, with ids 2132019531 to 2132019533.
     */
    public static final int define_plu_com_tealium_remotecommands__braze = 2132019531;
    public static final int define_plu_com_tealium_remotecommands__solraren = 2132019532;
    public static final int define_plu_com_tealium_remotecommands__firebase = 2132019533;
    /**
     * Counting resumes after the commented group at position 188, and 2132019346 + 188 =
     * 2132019534. The four urbanairship-group names that start here hold 2132019534 through
     * 2132019537.
     */
    public static final int define_plu_com_urbanairship_android__urbanairship_automation = 2132019534;
    public static final int define_plu_com_urbanairship_android__urbanairship_core = 2132019535;
    public static final int define_plu_com_urbanairship_android__urbanairship_fcm = 2132019536;
    public static final int define_plu_com_urbanairship_android__urbanairship_layout = 2132019537;
    public static final int define_plu_com_willowtreeapps_hyperion__hyperion_attr = 2132019538;
    public static final int define_plu_com_willowtreeapps_hyperion__hyperion_core = 2132019539;
    public static final int define_plu_com_willowtreeapps_hyperion__hyperion_crash = 2132019540;
    public static final int define_plu_com_willowtreeapps_hyperion__hyperion_disk = 2132019541;
    public static final int define_plu_com_willowtreeapps_hyperion__hyperion_measurement = 2132019542;
    public static final int define_plu_com_willowtreeapps_hyperion__hyperion_plugin = 2132019543;
    public static final int define_plu_com_willowtreeapps_hyperion__hyperion_recorder = 2132019544;
    public static final int define_plu_com_willowtreeapps_hyperion__hyperion_shared_preferences = 2132019545;
    public static final int define_plu_com_willowtreeapps_hyperion__hyperion_timber = 2132019546;
    /**
     * The com_-prefixed names end just above this line. From this field, at position 201 with
     * value 2132019547, the names begin with other prefixes (commons_, fr_, io_, javax_, org_).
     * They are still numbered in line order, not by prefix.
     */
    public static final int define_plu_commons_cli__commons_cli = 2132019547;
    public static final int define_plu_fr_avianey_com_viewpagerindicator__library = 2132019548;
    public static final int define_plu_io_reactivex__rxandroid = 2132019549;
    public static final int define_plu_io_reactivex__rxjava = 2132019550;
    public static final int define_plu_javax_annotation__javax_annotation_api = 2132019551;
    public static final int define_plu_javax_inject__javax_inject = 2132019552;
    public static final int define_plu_org_apache_commons__commons_lang3 = 2132019553;
    public static final int define_plu_org_checkerframework__checker_qual = 2132019554;
    public static final int define_plu_org_jetbrains__annotations = 2132019555;
    public static final int define_plu_org_jetbrains_kotlin__kotlin_android_extensions_runtime = 2132019556;
    public static final int define_plu_org_jetbrains_kotlin__kotlin_parcelize_runtime = 2132019557;
    public static final int define_plu_org_jetbrains_kotlin__kotlin_reflect = 2132019558;
    public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib = 2132019559;
    public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_common = 2132019560;
    public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk7 = 2132019561;
    public static final int define_plu_org_jetbrains_kotlin__kotlin_stdlib_jdk8 = 2132019562;
    public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_android = 2132019563;
    public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_bom = 2132019564;
    public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_core = 2132019565;
    public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_core_jvm = 2132019566;
    public static final int define_plu_org_jetbrains_kotlinx__kotlinx_coroutines_play_services = 2132019567;
    public static final int define_plu_org_mozilla__rhino_runtime = 2132019568;
    /**
     * This is the final entry at position 223, so the run has 224 fields and this one holds its
     * highest value, 2132019569. A field appended after it keeps the run unbroken only if it takes
     * 2132019570. That number is still below thirdStringId, which is 2132024173.
     */
    public static final int define_plu_org_threeten__threetenbp = 2132019569;

    static {
        // The static initializer runs once, when the class is first initialized and before any
        // code can read the three blank finals. None of these assignments reads another field, so
        // their order does not matter. If an assignment were removed, the compiler would reject
        // the class because that blank final would no longer be definitely assigned. If one were
        // duplicated, the compiler would reject the second assignment to a final field.
        firstStringId = 2132017514;
        secondStringId = 2132017702;
        thirdStringId = 2132024173;
    }

    /**
     * Declaring this constructor means Java adds no default public one. Because it is private and
     * empty, nothing outside the class can create an instance, and it does no setup. All state
     * lives in the static fields above.
     */
    private R$string() {
    }
}
