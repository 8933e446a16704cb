/*
 * PrepareAndroid's main runs five steps in order, and each step reads what the step before it
 * wrote under target/. The build-list copy fills target/build-src, and writeRClasses later scans
 * it for R usage. Every AAR is unpacked and its res rewritten before the single aapt run, whose
 * R.txt then feeds every generated R class. Stamp files let unpacking and class extraction be
 * skipped on later runs, while build-src, target/r and merged-assets are rebuilt each time. All
 * methods share the static base and target paths.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by exec-maven-plugin in generate-sources (java PrepareAndroid.java BASEDIR
 * FRAMEWORK_RES BUILD_LIST):
 * 1. copies the files on the build list from src/main/java, and all of stubs/src/main/java, to
 *    target/build-src;
 * 2. puts the classes of each AAR (classes.jar, libs/*.jar) on the class paths: main AARs into
 *    target/classes, test-only AARs into target/test-classes;
 * 3. rewrites the AARs' res/ where Debian's aapt v1 (against API 29 framework-res) rejects it,
 *    then runs aapt once over src/main/res and every AAR res into target/resources.ap_;
 * 4. writes R.java for the app's R packages (every package the listed code takes R from) and
 *    for each AAR's own package, all from aapt's one R.txt so the ids agree;
 * 5. points Robolectric at the resource package (com/android/tools/test_config.properties).
 */
public class PrepareAndroid {
    /**
     * Set once at the start of main; every other method resolves its paths against them, so none
     * of them can run before main assigns both.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // Made absolute so the paths given to aapt and written into the test config don't depend
        // on the working directory.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String frameworkRes = args[1];
        List<String> buildList = Arrays.stream(args[2].split("\\s+")).filter(s -> !s.isEmpty()).collect(Collectors.toList());

        // Must come before writeRClasses, which reads the copied files to find the packages that
        // need an R class.
        List<Path> sources = copyBuildList(buildList);
        Map<String, Path> mainAars = aars(target.resolve("aars/main"));
        Map<String, Path> allAars = aars(target.resolve("aars/all"));
        List<Aar> unpacked = new ArrayList<>();
        for (Map.Entry<String, Path> e : allAars.entrySet()) {
            // aars/all holds every AAR and aars/main only those for main code, matched by file
            // name; an AAR missing from aars/main has its classes put only on the test class path.
            boolean main = mainAars.containsKey(e.getKey());
            unpacked.add(unpack(e.getValue(), main ? target.resolve("classes") : target.resolve("test-classes")));
        }
        // Name order fixes the order of the -S directories and assets given to aapt, and decides
        // which AAR wins when two declare the same package in writeRClasses.
        unpacked.sort(Comparator.comparing(a -> a.name));
        // A single aapt run over the app and all AAR resources gives one id space, so app and
        // library R classes agree on every id.
        Path symbols = runAapt(frameworkRes, unpacked);
        writeRClasses(symbols, sources, unpacked);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The value is absolute because target comes from the absolute base.
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n");
    }

    // ---- 1. the build list ----

    static List<Path> copyBuildList(List<String> patterns) throws IOException {
        Path src = base.resolve("src/main/java");
        Path out = target.resolve("build-src");
        // Cleared first so files dropped from the list don't linger, and because the plain
        // Files.copy below fails if a destination already exists.
        deleteTree(out);
        List<PathMatcher> matchers = new ArrayList<>();
        for (String p : patterns) {
            String glob = p.endsWith("/**") ? p.substring(0, p.length() - 3) + "/**" : p;
            matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + glob));
        }
        List<Path> copied = new ArrayList<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path rel = src.relativize(f);
                String name = rel.toString();
                // Only Kotlin and Java sources are copied; any other matched file is skipped.
                if (!name.endsWith(".kt") && !name.endsWith(".java")) continue;
                if (matchers.stream().noneMatch(m -> m.matches(rel))) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest);
                copied.add(dest);
            }
        }
        for (String p : patterns) {
            PathMatcher m = FileSystems.getDefault().getPathMatcher("glob:" + p);
            // A pattern without "*" must name exactly one copied file, so a mistyped path such as
            // "app/Foo.kt" stops the build; a glob may match nothing. The check runs before stubs
            // are added, so a stub can't satisfy it.
            if (!p.contains("*") && copied.stream().noneMatch(c -> out.relativize(c).toString().equals(p))) {
                throw new IllegalStateException("build list names a file that is not there: " + p);
            }
        }
        // Stubs are copied whole, without the build list, and REPLACE_EXISTING lets a stub
        // overwrite a listed file at the same relative path.
        Path stubs = base.resolve("stubs/src/main/java");
        if (Files.isDirectory(stubs)) {
            try (Stream<Path> files = Files.walk(stubs)) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    Path dest = out.resolve(stubs.relativize(f).toString());
                    Files.createDirectories(dest.getParent());
                    Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
                    copied.add(dest);
                }
            }
        }
        System.out.println("[prepare-android] build list: " + copied.size() + " files");
        // The returned list includes the stubs, so their package declarations and R usages count
        // in writeRClasses too.
        return copied;
    }

    // ---- 2. AARs ----

    static class Aar {
        /**
         * name is the AAR file name without ".aar"; pkg stays null when the AAR has no manifest or
         * no package attribute; dir is the unpack directory under target/aar.
         */
        String name, pkg;
        Path dir;
        Path res() { return dir.resolve("res"); }
        Path rTxt() { return dir.resolve("R.txt"); }
        Path assets() { return dir.resolve("assets"); }
    }

    static Map<String, Path> aars(Path dir) throws IOException {
        Map<String, Path> map = new TreeMap<>();
        if (!Files.isDirectory(dir)) return map;
        try (Stream<Path> s = Files.list(dir)) {
            s.filter(p -> p.toString().endsWith(".aar")).forEach(p -> map.put(p.getFileName().toString(), p));
        }
        return map;
    }

    /**
     * Two stamps make this incremental: .unpacked in the AAR directory marks extraction plus res
     * rewriting, and META-INF/aar/<name> in the class directory marks class extraction. Either
     * step is skipped when its stamp exists. The stamp is written last, so an interrupted run
     * redoes the step.
     */
    static Aar unpack(Path aarFile, Path classesDir) throws IOException {
        Aar aar = new Aar();
        aar.name = aarFile.getFileName().toString().replaceAll("\\.aar$", "");
        aar.dir = target.resolve("aar/" + aar.name);
        Path stamp = aar.dir.resolve(".unpacked");
        Path classStamp = classesDir.resolve("META-INF/aar/" + aar.name);
        if (!Files.exists(stamp)) {
            // Removes whatever an interrupted earlier run left behind, since the stamp is only
            // written after a complete extraction.
            deleteTree(aar.dir);
            try (ZipFile zip = new ZipFile(aarFile.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    // Only these entries are extracted; everything else in the AAR is left out.
                    if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")
                            || n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        Path dest = aar.dir.resolve(n);
                        Files.createDirectories(dest.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            // Runs only together with a fresh extraction, so each extracted res tree is rewritten
            // once before its stamp is written.
            if (Files.isDirectory(aar.res())) rewriteRes(aar.res());
            // Ensures the directory exists even when the AAR had none of the wanted entries, so
            // writing the stamp cannot fail.
            Files.createDirectories(aar.dir);
            Files.writeString(stamp, "");
        }
        if (!Files.exists(classStamp)) {
            List<Path> jars = new ArrayList<>();
            if (Files.exists(aar.dir.resolve("classes.jar"))) jars.add(aar.dir.resolve("classes.jar"));
            if (Files.isDirectory(aar.dir.resolve("libs"))) {
                // Every file in libs/ is treated as a jar; only .jar entries from libs/ were
                // extracted above.
                try (Stream<Path> s = Files.list(aar.dir.resolve("libs"))) { s.forEach(jars::add); }
            }
            for (Path jar : jars) extractClasses(jar, classesDir);
            Files.createDirectories(classStamp.getParent());
            Files.writeString(classStamp, "");
        }
        Path manifest = aar.dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // A regex over the manifest text, not an XML parse: the first package="..." found
            // wins.
            Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) aar.pkg = m.group(1);
        }
        return aar;
    }

    static void extractClasses(Path jar, Path dest) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // && binds tighter than ||, so an entry is wanted if it is a class outside
                // META-INF/versions other than module-info, or a .kotlin_module under META-INF, or
                // any non-class file outside META-INF. Thus a/b.properties is kept while
                // META-INF/MANIFEST.MF and META-INF/versions/9/X.class are not.
                boolean wanted = n.endsWith(".class") && !n.startsWith("META-INF/versions/") && !n.equals("module-info.class")
                        || (n.startsWith("META-INF/") && n.endsWith(".kotlin_module"))
                        || !n.startsWith("META-INF/") && !n.endsWith(".class"); // the classes' own resources
                if (!wanted) continue;
                Path out = dest.resolve(n);
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    // Several jars share one class directory; when paths clash, the jar extracted
                    // last wins.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    // ---- 3. resources ----

    static final Pattern QUALIFIER_API = Pattern.compile("-v(\\d+)$");

    /** Makes an AAR's res/ readable to aapt v1 with API 29 framework-res. */
    static void rewriteRes(Path res) throws IOException {
        // Works in stages: collect macros and colours while deleting API-30+ directories and
        // moving navigation ones; rewrite the remaining XML; gather every @+id; write
        // values/zz_prepared.xml.
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
        Map<String, String> macros = new HashMap<>();
        Set<String> keptColors = new HashSet<>();
        Set<String> droppedColors = new TreeSet<>();
        for (Path d : dirs) {
            String name = d.getFileName().toString();
            Matcher m = QUALIFIER_API.matcher(name);
            // A directory whose name ends in -v<N> with N >= 30 is deleted, e.g. values-v31 and
            // values-night-v30, while values-v29 and values are kept.
            boolean drop = m.find() && Integer.parseInt(m.group(1)) >= 30;
            // Macros and colours are also read from directories about to be deleted, because kept
            // files can still refer to them.
            for (Path f : listFiles(d)) {
                if (!f.toString().endsWith(".xml")) continue;
                String text = Files.readString(f);
                Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(text);
                while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
                Matcher cm = Pattern.compile("<color name=\"([^\"]+)\"").matcher(text);
                while (cm.find()) (drop ? droppedColors : keptColors).add(cm.group(1));
                // Files in color* directories are colour resources named after the file, e.g.
                // color-v31/tint.xml gives "tint".
                if (name.startsWith("color") && f.toString().endsWith(".xml")) {
                    String c = f.getFileName().toString().replace(".xml", "");
                    (drop ? droppedColors : keptColors).add(c);
                }
            }
            // Navigation files move to the xml directory with the same qualifiers, e.g.
            // navigation-v21 becomes xml-v21.
            if (drop) deleteTree(d);
            else if (name.startsWith("navigation")) {
                Path xml = res.resolve(name.replace("navigation", "xml"));
                Files.createDirectories(xml);
                for (Path f : listFiles(d)) Files.move(f, xml.resolve(f.getFileName()), StandardCopyOption.REPLACE_EXISTING);
                deleteTree(d);
            }
        }
        // Only colours defined solely in deleted directories remain; they get placeholder
        // definitions below so references in kept files still resolve.
        droppedColors.removeAll(keptColors);
        // Listed again because the first stage deleted and renamed directories.
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
        for (Path d : dirs) {
            for (Path f : listFiles(d)) {
                if (!f.toString().endsWith(".xml")) continue;
                String text = Files.readString(f), orig = text;
                // Macro definitions are removed and each @macro/ reference is replaced by its
                // collected value.
                text = text.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
                // Up to three passes, since a macro's value can itself be @macro/b; a name with no
                // definition becomes @null.
                for (int pass = 0; pass < 3 && text.contains("@macro/"); pass++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                    m.appendTail(sb);
                    text = sb.toString();
                }
                // android:lStar cannot be used against the API 29 framework-res, so its
                // declaration becomes a local float attribute and its uses as an attribute are
                // removed.
                text = text.replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                text = text.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Drops the format from redeclared framework attributes, e.g. <attr
                // format="dimension" name="android:minHeight" becomes <attr
                // name="android:minHeight".
                text = text.replaceAll("<attr format=\"[^\"]+\" name=\"(android:[A-Za-z]+)\"", "<attr name=\"$1\"");
                // Turns numeric dimens into typed items: 50% becomes a plain dimen item, 0.5
                // becomes a float-format dimen item.
                text = text.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                text = text.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"float\">$2</item>");
                // Writes a file only when a rewrite changed it.
                if (!text.equals(orig)) Files.writeString(f, text);
            }
        }
        // Ids referenced before they are declared with @+id: declare them all up front.
        Set<String> ids = new TreeSet<>();
        // Each @+id name is collected once, sorted by the TreeSet; zz_prepared.xml is written
        // after this scan, so it is not scanned itself.
        for (Path d : dirs) for (Path f : listFiles(d)) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = Pattern.compile("@\\+id/([A-Za-z0-9_]+)").matcher(Files.readString(f));
            while (m.find()) ids.add(m.group(1));
        }
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) values.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // Dropped colours get a grey placeholder value.
        for (String c : droppedColors) values.append("  <color name=\"").append(c).append("\">#ff808080</color>\n");
        values.append("</resources>\n");
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/zz_prepared.xml"), values);
    }

    static List<Path> listFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.list(d)) { return s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    }

    static Path runAapt(String frameworkRes, List<Aar> aars) throws Exception {
        // Cleared so no R.txt or R.java from an earlier run remains next to this run's output.
        Path rDir = target.resolve("r");
        deleteTree(rDir);
        Files.createDirectories(rDir.resolve("java"));
        Path assets = target.resolve("merged-assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        // App assets are copied first, then each AAR's in name order with REPLACE_EXISTING, so a
        // later AAR's file replaces an earlier one at the same path.
        if (Files.isDirectory(base.resolve("src/main/assets"))) copyTree(base.resolve("src/main/assets"), assets);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-F", target.resolve("resources.ap_").toString(), "-J", rDir.resolve("java").toString(),
                "--output-text-symbols", rDir.toString(), "--min-sdk-version", "23", "--target-sdk-version", "34"));
        // The app's own res is given to aapt before any AAR res.
        if (Files.isDirectory(base.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString()); }
        for (Aar a : aars) {
            if (Files.isDirectory(a.res())) { cmd.add("-S"); cmd.add(a.res().toString()); }
            if (Files.isDirectory(a.assets())) copyTree(a.assets(), assets);
        }
        cmd.add("-A");
        cmd.add(assets.toString());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so aapt cannot block on a full pipe; stderr is
        // merged in so a failure prints everything.
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
        // --output-text-symbols makes aapt write R.txt into rDir.
        return rDir.resolve("R.txt");
    }

    // ---- 4. R classes ----

    static final Pattern IMPORT_R = Pattern.compile("^import\\s+([a-zA-Z0-9_.]+)\\.R(\\.[a-z]+)?(\\s+as\\s+\\w+)?\\s*;?\\s*$", Pattern.MULTILINE);
    /**
     * Only the first package line of a file counts.
     */
    static final Pattern PACKAGE = Pattern.compile("^package\\s+([a-zA-Z0-9_.]+)", Pattern.MULTILINE);
    /**
     * Matches R.<type>. not preceded by an identifier character or a dot, so bare "R.id." counts
     * while "x.R.id." and "MyR.id." do not.
     */
    static final Pattern BARE_R = Pattern.compile("(?<![A-Za-z0-9_.])R\\.(id|layout|string|drawable|color|dimen|style|attr|styleable|menu|raw|xml|anim|animator|array|bool|integer|font|plurals|mipmap|interpolator|navigation|transition)\\.");

    /**
     * App packages are the manifest package, every package imported as X.R or X.R.type, and the
     * package of each file that uses bare R without such an import. Each of these gets the full R
     * from R.txt with final ints. Each library package gets non-final fields for its own symbols
     * only, with ids from the same R.txt. A package whose listed code already has R.java or R.kt
     * gets no R.
     */
    static void writeRClasses(Path symbols, List<Path> sources, List<Aar> aars) throws IOException {
        List<String[]> all = readSymbols(symbols);
        String appPkg = manifestPackage();
        Set<String> appPackages = new TreeSet<>();
        appPackages.add(appPkg);
        Set<String> declared = new HashSet<>();
        for (Path f : sources) {
            String text = Files.readString(f);
            Matcher pm = PACKAGE.matcher(text);
            // A file without a package line counts as package "", whose R is written at the root
            // of build-src without a package statement.
            String pkg = pm.find() ? pm.group(1) : "";
            String fileName = f.getFileName().toString();
            if (fileName.equals("R.java") || fileName.equals("R.kt")) declared.add(pkg);
            Matcher im = IMPORT_R.matcher(text);
            boolean imported = false;
            while (im.find()) { appPackages.add(im.group(1)); imported = true; }
            // Bare R counts only when the file imports no R, because with an import bare R refers
            // to the imported one.
            if (!imported && BARE_R.matcher(text).find()) appPackages.add(pkg);
        }
        Path out = target.resolve("build-src");
        Set<String> libPackages = new HashSet<>();
        for (Aar a : aars) {
            // Skipped when the AAR has no package or no R.txt, when its package already gets the
            // app's full R, or when an earlier AAR in name order already claimed the package.
            if (a.pkg == null || !Files.exists(a.rTxt()) || appPackages.contains(a.pkg) || !libPackages.add(a.pkg)) continue;
            // Symbols are keyed by class and name, e.g. "string/app_name", so the library's own
            // R.txt picks the symbols while the values come from the combined R.txt.
            Set<String> own = readSymbols(a.rTxt()).stream().map(s -> s[1] + "/" + s[2]).collect(Collectors.toSet());
            List<String[]> mine = all.stream().filter(s -> own.contains(s[1] + "/" + s[2])).collect(Collectors.toList());
            writeR(out, a.pkg, mine, false, listedNestedTypes(sources, a.pkg));
        }
        for (String pkg : appPackages) {
            if (declared.contains(pkg)) continue;
            // Every symbol from aapt's R.txt goes into each app package's R.
            writeR(out, pkg, all, true, listedNestedTypes(sources, pkg));
        }
        System.out.println("[prepare-android] R for " + appPackages.size() + " app packages, " + libPackages.size() + " libraries");
    }

    /** Types the listed code declares itself as top-level classes named R$type in pkg. */
    static Set<String> listedNestedTypes(List<Path> sources, String pkg) {
        // Only files directly in the package's directory count, e.g. build-src/a/b/R$string.kt
        // yields "string", and writeR then omits the nested class string.
        Path dir = target.resolve("build-src").resolve(pkg.replace('.', '/'));
        Set<String> types = new HashSet<>();
        for (Path f : sources) {
            String n = f.getFileName().toString();
            if (n.startsWith("R$") && dir.equals(f.getParent())) types.add(n.substring(2).replaceAll("\\.(java|kt)$", ""));
        }
        return types;
    }

    static List<String[]> readSymbols(Path f) throws IOException {
        List<String[]> list = new ArrayList<>();
        for (String line : Files.readAllLines(f)) {
            // A line like "int string app_name 0x7f0e0001" splits into kind, class, name and
            // value; the limit of 4 keeps a styleable value such as "{ 0x1, 0x2 }" whole, and
            // lines with fewer fields are dropped.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) list.add(parts);
        }
        return list;
    }

    static void writeR(Path out, String pkg, List<String[]> symbols, boolean fin, Set<String> skip) throws IOException {
        // The TreeMap keeps nested classes in name order, so the output is stable from run to run.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String[] s : symbols) {
            if (skip.contains(s[1])) continue;
            StringBuilder sb = types.computeIfAbsent(s[1], k -> new StringBuilder());
            String value = s[3];
            // Strips any outer braces and re-wraps, so "{ 0x7f01, 0x7f02 }" and "0x7f01, 0x7f02"
            // both become "{ 0x7f01, 0x7f02 }".
            if (s[0].equals("int[]")) value = "{ " + value.replaceAll("^\\{\\s*|\\s*}$", "") + " }";
            // int[] fields are never final; int fields are final only in app R classes.
            sb.append("    public static ").append(fin && !s[0].equals("int[]") ? "final " : "").append(s[0]).append(' ')
                    .append(s[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("/* Generated by buildtools/PrepareAndroid.java from aapt's R.txt. */\n");
        if (!pkg.isEmpty()) java.append("package ").append(pkg).append(";\n\n");
        java.append("public final class R {\n  private R() {}\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet()) {
            java.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey())
                    .append("() {}\n").append(e.getValue()).append("  }\n");
        }
        java.append("}\n");
        Path file = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java);
    }

    static String manifestPackage() throws IOException {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(base.resolve("src/main/AndroidManifest.xml")));
        // Every app R depends on this package, so a manifest without one stops the build.
        if (!m.find()) throw new IllegalStateException("AndroidManifest.xml has no package");
        return m.group(1);
    }

    // ---- helpers ----

    static void copyTree(Path from, Path to) throws IOException {
        // Files.walk lists a directory before its contents, so each directory is created before
        // files are copied into it.
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : (Iterable<Path>) s::iterator) {
                Path dest = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(dest);
                else Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts "a/b" before "a", so entries are deleted before the directory
            // that holds them.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
