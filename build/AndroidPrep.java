// Android resource/AAR preparation for a plain-Maven + Robolectric build.
// Run by exec-maven-plugin as a single-file Java program (JDK 11+):
//   java build/AndroidPrep.java key=value ...
// It
//  1. unzips every *.aar in aars= (put there by maven-dependency-plugin:copy-dependencies),
//  2. extracts their classes.jar (+ libs/*.jar) into classes= (target/classes, which Maven puts
//     first on the compile and test class path),
//  3. copies their res/ (and the app's, unless sanitizeApp=false) into out=/res/, rewriting what
//     Debian's aapt (v1) with the API 29 framework-res cannot read (aapt2-only syntax, attributes
//     and resources newer than the framework, -vNN folders above maxApi=29),
//  4. runs aapt once over app res + all library res: the app's R.java into gen=, the binary resource
//     apk out=/resources.ap_ and out=/R.txt; then one R.java per AAR package, holding the symbols of
//     that AAR's own R.txt with the ids aapt assigned (what AGP does),
//  5. writes com/android/tools/test_config.properties (Robolectric binary resources mode) into testConfig=.
// Needs: apt-get install aapt android-framework-res
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state is static and is filled in the order main runs. fw is loaded before any sanitizing,
 * because fwAttr and missingFwRef read it. macros is complete before the first sanitizeResDir
 * call. stats and missingSymbols grow until the summary line and missing-symbols.txt are written.
 */
public class AndroidPrep {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    /**
     * Holds the key=value command-line arguments. If a key is repeated, the last value wins.
     */
    static Map<String, String> opt = new HashMap<>();
    /**
     * Filled only by loadFramework, with keys such as "attr/textColor" or "style/Theme.Material".
     */
    static Set<String> fw = new HashSet<>();          // public framework resources "type/name"
    /**
     * Maps a macro name to the trimmed text of its <macro> element, taken from every library. A
     * later definition of the same name replaces the earlier one.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * A resource folder whose -vNN qualifier is above this value is skipped entirely by
     * sanitizeResDir.
     */
    static int maxApi;
    /**
     * A TreeMap, so the counters in the summary line print sorted by name.
     */
    static Map<String, Integer> stats = new TreeMap<>();
    /**
     * Each entry is the library package followed by the R.txt line that had no match in the app's
     * R.txt.
     */
    static List<String> missingSymbols = new ArrayList<>();

    static String o(String k, String def) { return opt.getOrDefault(k, def); }
    static void count(String what) { stats.merge(what, 1, Integer::sum); }

    public static void main(String[] args) throws Exception {
        // Each argument is split at its first '=', so a value may itself contain '='. For example
        // "out=a=b" gives key "out" and value "a=b".
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        Path aars = Paths.get(o("aars", "target/aars"));
        Path out = Paths.get(o("out", "target/android"));
        Path gen = Paths.get(o("gen", "target/generated-sources/r"));
        Path classes = Paths.get(o("classes", "target/classes"));
        // Made absolute because the same path goes both to aapt and into the Robolectric
        // properties file.
        Path manifest = Paths.get(o("manifest", "src/main/AndroidManifest.xml")).toAbsolutePath();
        Path appRes = Paths.get(o("res", "src/main/res"));
        Path appAssets = Paths.get(o("assets", "src/main/assets"));
        Path testConfig = Paths.get(o("testConfig", "target/test-classes"));
        String framework = o("framework", "/usr/share/android-framework-res/framework-res.apk");
        String aapt = o("aapt", "aapt");
        maxApi = Integer.parseInt(o("maxApi", "29"));

        long t0 = System.currentTimeMillis();
        // out and gen are wiped so that resources and R classes from AARs removed since the last
        // run do not linger. classes is not wiped; extracted classes are written over what is
        // already there.
        deleteTree(out); deleteTree(gen);
        Files.createDirectories(out); Files.createDirectories(gen); Files.createDirectories(classes);
        // Must come before sanitizing, which decides what to drop by looking things up in fw.
        loadFramework(aapt, framework);

        // 1+2: unzip AARs, extract classes
        List<Path> aarFiles;
        // A missing aars directory is treated as having no AARs.
        try (Stream<Path> s = Files.exists(aars) ? Files.list(aars) : Stream.empty()) {
            // Sorting fixes the processing order. That order decides which AAR wins a shared
            // package in rTxt, and which copy of a class or asset file is written last.
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Map<String, Path> rTxt = new LinkedHashMap<>(); // library package -> its R.txt
        List<Path> libRes = new ArrayList<>();
        Path mergedAssets = out.resolve("assets");
        Files.createDirectories(mergedAssets);
        // App assets go in first. A library asset at the same relative path overwrites the app's
        // copy, because copyTree replaces existing files.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, mergedAssets);
        for (Path aar : aarFiles) {
            // This name becomes both out/aar/<name> and, through res.getParent(), the folder
            // out/res/<name> that holds the sanitized copy.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = out.resolve("aar").resolve(name);
            unzip(aar, dir, null);
            Path cj = dir.resolve("classes.jar");
            // Jar entries go through classEntryFilter, so manifests, signatures and module
            // descriptors are not copied into classes.
            if (Files.exists(cj)) unzip(cj, classes, AndroidPrep::classEntryFilter);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList()))
                    unzip(j, classes, AndroidPrep::classEntryFilter);
            }
            if (Files.isDirectory(dir.resolve("assets"))) copyTree(dir.resolve("assets"), mergedAssets);
            Path res = dir.resolve("res");
            // A res folder that holds only empty subfolders is not passed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) {
                libRes.add(res);
            }
            // every AAR with an R.txt gets an R class (its code references it), even without own res
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Each AAR must contain an AndroidManifest.xml, because manifestPackage reads it
            // directly. An empty R.txt is ignored. When two AARs declare the same package, the
            // first one in sorted order keeps the entry.
            if (pkg != null && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0 && !rTxt.containsKey(pkg))
                rTxt.put(pkg, dir.resolve("R.txt"));
        }
        // 3: sanitize library resources (macros first: material's M3 tokens are used across files)
        for (Path res : libRes) collectMacros(res);
        List<Path> cleanRes = new ArrayList<>();
        for (Path res : libRes) {
            // The destination is out/res/<aar-name>, so each AAR gets its own folder.
            Path dst = out.resolve("res").resolve(res.getParent().getFileName());
            sanitizeResDir(res, dst);
            cleanRes.add(dst);
        }
        // aapt v1 does not allow @id/x before the @+id/x that defines it: declare every @+id up front
        Set<String> ids = new TreeSet<>();
        // The app's ids are read from its unsanitized res folder. The sanitizer does not change
        // @+id references.
        for (Path r : cleanRes) collectIds(r, ids);
        if (Files.isDirectory(appRes)) collectIds(appRes, ids);
        Path idsRes = out.resolve("res/_ids/values");
        Files.createDirectories(idsRes);
        // The TreeSet removes duplicates and sorts the names. For example, "@+id/toolbar"
        // appearing in two layouts produces a single line <item type="id" name="toolbar"/>.
        Files.write(idsRes.resolve("ids.xml"), Stream.concat(Stream.concat(Stream.of("<resources>"),
                ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>")), Stream.of("</resources>")).collect(Collectors.toList()));
        // The folder passed to aapt with -S is out/res/_ids, the parent of the values folder just
        // written.
        cleanRes.add(idsRes.getParent());
        // 4: aapt
        Path appResForAapt = appRes;
        // Sanitizing the app's resources is on unless sanitizeApp=false is given. The sanitized
        // copy goes to out/res/_app.
        if (Files.isDirectory(appRes) && Boolean.parseBoolean(o("sanitizeApp", "true"))) {
            appResForAapt = out.resolve("res/_app");
            sanitizeResDir(appRes, appResForAapt);
        }
        String appPkg = manifestPackage(manifest);
        // Removing the app's own package ensures writeLibraryR never writes over the R.java that
        // aapt generates for the app.
        rTxt.remove(appPkg);
        Path apk = out.resolve("resources.ap_").toAbsolutePath();
        // -m writes R.java into package folders under gen. --auto-add-overlay lets later -S
        // folders add resources that earlier ones lack. --output-text-symbols writes R.txt into
        // out.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", out.toString()));
        // The app's res folder is passed first, so it wins over library resources with the same
        // name. The _ids folder is passed last.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appResForAapt.toString()); }
        for (Path r : cleanRes) { cmd.add("-S"); cmd.add(r.toString()); }
        if (hasFiles(mergedAssets)) { cmd.add("-A"); cmd.add(mergedAssets.toString()); }
        // The exact command is saved so aapt can be rerun by hand.
        Files.write(out.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out.resolve("aapt.log").toFile()).start();
        int rc = p.waitFor();
        String log = Files.readString(out.resolve("aapt.log"));
        if (rc != 0) {
            // Only the first 20000 characters of the log are echoed; the full log stays in
            // aapt.log.
            System.err.println(log.length() > 20000 ? log.substring(0, 20000) : log);
            throw new IllegalStateException("aapt failed (" + rc + "), see " + out.resolve("aapt.log"));
        }
        // library R classes: the library's own symbols (its R.txt) with the ids aapt gave them (like AGP does);
        // this keeps the generated sources small compared to aapt --extra-packages (a full R per package)
        Map<String, String> symbols = new HashMap<>();
        // R.txt lines look like "int id toolbar 0x7f080001" or "int[] styleable Foo { ... }".
        // Splitting with a limit of 4 keeps the value whole even if it contains spaces. The key is
        // "type name", for example "id toolbar".
        for (String l : Files.readAllLines(out.resolve("R.txt"))) {
            String[] f = l.split(" ", 4);
            if (f.length == 4) symbols.put(f[1] + " " + f[2], l);
        }
        for (Map.Entry<String, Path> lib : rTxt.entrySet()) writeLibraryR(lib.getKey(), lib.getValue(), symbols, gen);
        // The file is written even when no symbol is missing.
        Files.write(out.resolve("missing-symbols.txt"), missingSymbols);
        // 5: Robolectric binary-resources config
        Path cfg = testConfig.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // ISO-8859-1 is the encoding java.util.Properties uses for files it loads.
        Files.write(cfg, List.of(
                "android_merged_manifest=" + manifest,
                "android_merged_assets=" + mergedAssets.toAbsolutePath(),
                "android_resource_apk=" + apk,
                "android_custom_package=" + appPkg), StandardCharsets.ISO_8859_1);
        // The "+ 1" counts the app's own package.
        System.out.printf("[android-prep] %d AARs, %d with res, %d R packages, %s, %d ms%n",
                aarFiles.size(), libRes.size(), rTxt.size() + 1, stats, System.currentTimeMillis() - t0);
    }

    // ---------------------------------------------------------------- framework
    static void loadFramework(String aapt, String framework) throws Exception {
        // This check runs before aapt is started, so a missing file gives the install hint instead
        // of an aapt error.
        if (!Files.isRegularFile(Paths.get(framework)))
            throw new IllegalStateException(framework + " not found: apt-get install aapt android-framework-res");
        Process p;
        try {
            p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot run " + aapt + ": apt-get install aapt android-framework-res", e);
        }
        // Captures type, name and hexadecimal flags from "spec resource" lines in aapt's dump, for
        // example "android:attr/textColor: flags=0x...".
        Pattern spec = Pattern.compile("^\\s+spec resource 0x[0-9a-f]+ android:([a-z\\-]+)/([^:\\s]+): flags=0x([0-9a-f]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                // The flags are parsed as a long so a value with the top bit set does not overflow
                // int. Only specs with the 0x40000000 bit set are added to fw.
                if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) fw.add(m.group(1) + "/" + m.group(2));
            }
        }
        // An empty set counts as a failure too, so a dump that aapt could not read stops the
        // build.
        if (p.waitFor() != 0 || fw.isEmpty()) throw new IllegalStateException("cannot read " + framework + " with " + aapt);
    }

    /**
     * Takes the attribute name without the "android:" prefix.
     */
    static boolean fwAttr(String name) { return fw.contains("attr/" + name); }

    /** a reference to a framework resource this framework lacks: @android:type/name, ?android:attr/name, ?android:name */
    static final Pattern FW_REF = Pattern.compile("^\\s*[@?]\\*?android:(?:([a-z\\-]+)/)?([A-Za-z0-9_.]+)\\s*$");
    /**
     * Returns true only for a framework reference whose "type/name" is not in fw. Null, literal
     * values and references to non-framework resources all return false.
     */
    static boolean missingFwRef(String value) {
        if (value == null) return false;
        Matcher m = FW_REF.matcher(value);
        if (!m.matches()) return false;
        String type = m.group(1) == null ? "attr" : m.group(1);
        return !fw.contains(type + "/" + m.group(2));
    }

    // ---------------------------------------------------------------- sanitizing
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=-|$)");

    /**
     * Looks only at values* folders directly under res. The plain-text check for "<macro" skips
     * parsing files that have no macros.
     */
    static void collectMacros(Path res) throws Exception {
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.filter(d -> d.getFileName().toString().startsWith("values")).collect(Collectors.toList()))
                try (Stream<Path> f = Files.list(d)) {
                    for (Path x : f.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                        String text = Files.readString(x);
                        if (!text.contains("<macro")) continue;
                        Document doc = parse(x);
                        for (Element e : children(doc.getDocumentElement(), "macro"))
                            macros.put(e.getAttribute("name"), e.getTextContent().trim());
                    }
                }
        }
    }

    static String expandMacros(String v) {
        if (v == null || !v.contains("@macro/")) return v;
        for (int i = 0; i < 10 && v.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(v);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String rep = macros.get(m.group(1));
                // An unknown macro name aborts the whole run.
                if (rep == null) throw new IllegalStateException("unknown macro " + m.group(1));
                // quoteReplacement makes '$' and '\' in the macro text literal instead of group
                // references.
                m.appendReplacement(sb, Matcher.quoteReplacement(rep));
                count("macro-expanded");
            }
            m.appendTail(sb);
            v = sb.toString();
        }
        return v;
    }

    /**
     * Only subfolders of res are processed; plain files directly in res are ignored. Each kept
     * folder is recreated under dst with the same name.
     */
    static void sanitizeResDir(Path res, Path dst) throws Exception {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path d : dirs) {
            String dn = d.getFileName().toString();
            Matcher vm = VERSION_QUALIFIER.matcher(dn);
            // With maxApi 29, "values-v31" and "values-night-v30" are skipped, while
            // "drawable-v21" and "values" are kept.
            if (vm.find() && Integer.parseInt(vm.group(1)) > maxApi) { count("dir-dropped(v>" + maxApi + ")"); continue; }
            Path dd = dst.resolve(dn);
            Files.createDirectories(dd);
            List<Path> files;
            try (Stream<Path> s = Files.list(d)) { files = s.sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                String fn = f.getFileName().toString();
                // Non-XML files, and every file in raw folders, are copied byte for byte without
                // parsing.
                if (!fn.endsWith(".xml") || dn.equals("raw") || dn.startsWith("raw-")) { Files.copy(f, dd.resolve(fn), StandardCopyOption.REPLACE_EXISTING); continue; }
                Document doc = parse(f);
                if (dn.startsWith("values")) sanitizeValues(doc);
                else sanitizeXmlFile(doc, dd, fn.substring(0, fn.length() - 4));
                write(doc, dd.resolve(fn));
            }
        }
    }

    static void sanitizeValues(Document doc) {
        Element root = doc.getDocumentElement();
        // children returns a snapshot list, so removing or replacing e inside this loop does not
        // disturb the iteration.
        for (Element e : children(root, null)) {
            String tag = e.getTagName();
            switch (tag) {
                // <macro> elements are removed because their uses have already been expanded
                // through the shared macros map.
                case "macro": root.removeChild(e); break;
                case "id": { // aapt2 shorthand <id name="x"/>
                    Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e); count("id-rewritten"); break;
                }
                case "declare-styleable": {
                    Set<String> seen = new HashSet<>();
                    for (Element a : children(e, "attr")) {
                        String n = a.getAttribute("name");
                        // When an attr name repeats inside one styleable, only the first
                        // occurrence is kept.
                        if (!seen.add(n)) { e.removeChild(a); count("styleable-dup-attr-removed"); continue; }
                        if (n.startsWith("android:") && fwAttr(n.substring(8)) && (a.hasAttribute("format") || a.hasChildNodes())) {
                            // re-declaring a framework attr (format/enum) is an error for aapt v1
                            a.removeAttribute("format");
                            while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                            count("styleable-android-attr-format-removed");
                        }
                        // An android: attr that the framework lacks is renamed. For example
                        // "android:fontVariationSettings" becomes "android_fontVariationSettings".
                        // A broad format is added so that any kind of value still parses.
                        if (n.startsWith("android:") && !fwAttr(n.substring(8))) {
                            // keep the R.styleable field name (Foo_android_x) with a local stand-in attr
                            a.setAttribute("name", "android_" + n.substring(8));
                            if (!a.hasAttribute("format")) a.setAttribute("format", "reference|string|integer|boolean|color|float|dimension|fraction");
                            count("styleable-newer-android-attr-localized");
                        }
                    }
                    break;
                }
                case "style": {
                    for (Element it : children(e, "item")) {
                        String n = it.getAttribute("name");
                        // Items setting an android: attribute the framework lacks are dropped
                        // first. The remaining items get their macros expanded, then are dropped
                        // if the value is a missing framework reference.
                        if (n.startsWith("android:") && !fwAttr(n.substring(8))) { e.removeChild(it); count("style-item-newer-attr-removed"); continue; }
                        String v = expandMacros(it.getTextContent());
                        if (missingFwRef(v)) { e.removeChild(it); count("style-item-newer-ref-removed"); continue; }
                        if (!v.equals(it.getTextContent())) it.setTextContent(v);
                    }
                    String parent = e.getAttribute("parent").trim();
                    // A bare "android:" parent becomes a reference: "android:Theme.Material"
                    // becomes "@android:style/Theme.Material", and "android:style/X" becomes
                    // "@android:style/X". Other parents are left as they are, and an empty parent
                    // never counts as missing.
                    if (parent.startsWith("android:")) parent = parent.contains("/") ? "@" + parent : "@android:style/" + parent.substring(8);
                    if (missingFwRef(parent)) { e.removeAttribute("parent"); count("style-parent-removed"); }
                    break;
                }
                case "dimen":
                    // A dimen whose text does not end in '%' falls through to the default case.
                    if (e.getTextContent().trim().endsWith("%")) { // aapt2 allows fraction dimens, aapt v1 only as a typed item
                        Element item = doc.createElement("item");
                        item.setAttribute("type", "dimen");
                        item.setAttribute("format", "fraction");
                        item.setAttribute("name", e.getAttribute("name"));
                        item.setTextContent(e.getTextContent().trim());
                        root.replaceChild(item, e); count("dimen-fraction-rewritten"); break;
                    }
                    // fall through
                default: {
                    // An element with no child elements is a simple value. The whole value is
                    // removed when its expanded text is a missing framework reference.
                    if (e.getElementsByTagName("*").getLength() == 0) { // simple value
                        String v = e.getTextContent();
                        String x = expandMacros(v);
                        if (missingFwRef(x)) { root.removeChild(e); count("value-newer-ref-removed"); break; }
                        if (!x.equals(v)) e.setTextContent(x);
                    } else {
                        // For arrays, plurals and other elements with children, only the item
                        // children get their macros expanded; they are not checked for missing
                        // references.
                        for (Element it : children(e, "item")) { // arrays
                            String v = expandMacros(it.getTextContent());
                            if (!v.equals(it.getTextContent())) it.setTextContent(v);
                        }
                    }
                }
            }
        }
    }

    /** layouts, drawables, colors, animators, ...: extract aapt:attr inline resources, drop newer android: attributes */
    static void sanitizeXmlFile(Document doc, Path dir, String baseName) throws Exception {
        // A single counter covers the whole file, so inline resources get distinct names, for
        // example main__inline0 and main__inline1.
        int[] counter = {0};
        extractInline(doc.getDocumentElement(), dir, baseName, counter);
        cleanAttributes(doc.getDocumentElement());
    }

    /**
     * Each aapt:attr child must contain an element, because get(0) throws otherwise. That element
     * becomes its own file in the same folder, and the parent gets an attribute that points to it.
     * Inline resources nested inside an extracted one are named from the new name, for example
     * main__inline0__inline0.
     */
    static void extractInline(Element e, Path dir, String baseName, int[] counter) throws Exception {
        for (Element c : children(e, null)) {
            if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
                String attr = c.getAttribute("name");       // e.g. android:drawable
                Element inner = children(c, null).get(0);
                String resName = baseName + "__inline" + counter[0]++;
                Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element copy = (Element) nd.importNode(inner, true);
                nd.appendChild(copy);
                // The source root's xmlns declarations, except aapt, are copied so the prefixes
                // used in the new file still resolve.
                copyNamespaceDecls(e.getOwnerDocument().getDocumentElement(), copy);
                extractInline(copy, dir, resName, new int[]{0});
                // The copy needs its own cleaning, because the later cleanAttributes call on the
                // source root no longer reaches the removed element.
                cleanAttributes(copy);
                write(nd, dir.resolve(resName + ".xml"));
                // The resource type is the folder name up to its first '-'. For example
                // "drawable-v21" gives "@drawable/<resName>".
                String type = dir.getFileName().toString().replaceAll("-.*", "");
                String prefix = attr.contains(":") ? attr.substring(0, attr.indexOf(':')) : null;
                String local = attr.contains(":") ? attr.substring(attr.indexOf(':') + 1) : attr;
                String ns = prefix == null ? null : e.lookupNamespaceURI(prefix);
                // If no android prefix is declared in scope, the standard Android namespace is
                // used so the attribute is still recognized.
                if ("android".equals(prefix) && ns == null) ns = ANDROID_NS;
                e.setAttributeNS(ns, attr, "@" + type + "/" + resName);
                e.removeChild(c);
                count("aapt-attr-extracted");
            } else extractInline(c, dir, baseName, counter);
        }
    }

    static void copyNamespaceDecls(Element from, Element to) {
        NamedNodeMap m = from.getAttributes();
        for (int i = 0; i < m.getLength(); i++) {
            Attr a = (Attr) m.item(i);
            if (a.getName().startsWith("xmlns") && !a.getName().equals("xmlns:aapt") && !to.hasAttribute(a.getName()))
                to.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
        }
    }

    /**
     * Works recursively over the element tree. Attributes to drop are collected first and removed
     * after the loop, because removing them while walking the live NamedNodeMap by index would
     * shift the remaining entries.
     */
    static void cleanAttributes(Element e) {
        NamedNodeMap m = e.getAttributes();
        List<Attr> drop = new ArrayList<>();
        for (int i = 0; i < m.getLength(); i++) {
            Attr a = (Attr) m.item(i);
            // Any android-namespace attribute not in fw is dropped, whatever its value.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !fwAttr(a.getLocalName())) { drop.add(a); count("xml-newer-attr-removed"); continue; }
            String v = expandMacros(a.getValue());
            if (missingFwRef(v)) { drop.add(a); count("xml-newer-ref-removed"); continue; }
            if (!v.equals(a.getValue())) a.setValue(v);
        }
        for (Attr a : drop) e.removeAttributeNode(a);
        if (e.getAttributeNodeNS(null, "xmlns:aapt") != null) e.removeAttribute("xmlns:aapt");
        for (Element c : children(e, null)) cleanAttributes(c);
    }

    static void writeLibraryR(String pkg, Path libRTxt, Map<String, String> symbols, Path gen) throws IOException {
        // The TreeMap sorts the nested classes by type name. Fields keep the order in which they
        // appear in the library's R.txt.
        Map<String, List<String>> byType = new TreeMap<>();
        for (String l : Files.readAllLines(libRTxt)) {
            String[] f = l.split(" ", 4);
            if (f.length < 4) continue;
            // The field type and value come from the app's R.txt line. For example, a library line
            // "int attr colorPrimary 0x7f040001" combined with the app line "int attr colorPrimary
            // 0x7f0400a3" yields "public static int colorPrimary = 0x7f0400a3;" in class attr.
            String sym = symbols.get(f[1] + " " + f[2]);
            if (sym == null) { // dropped by the sanitizer (newer than the framework): keep the field, value 0 / empty
                count("lib-R-symbol-missing");
                missingSymbols.add(pkg + " " + l);
                // A missing int[] gets "{ }" and any other missing field gets 0, so code referring
                // to the field still compiles.
                sym = f[0].equals("int[]") ? f[0] + " " + f[1] + " " + f[2] + " { }" : f[0] + " " + f[1] + " " + f[2] + " 0";
            }
            String[] g = sym.split(" ", 4);
            String value = g[3].trim();
            byType.computeIfAbsent(g[1], k -> new ArrayList<>()).add("    public static " + g[0] + " " + g[2] + " = " + value + ";");
        }
        StringBuilder sb = new StringBuilder("/* generated by AndroidPrep from the library's R.txt */\npackage " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String line : t.getValue()) sb.append(line).append('\n');
            sb.append("  }\n");
        }
        sb.append("}\n");
        // The file goes into a folder path built from the package name, under gen.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    static void collectIds(Path res, Set<String> ids) throws IOException {
        // Matches the raw file text, so any "@+id/name" anywhere in an XML file counts, at any
        // folder depth under res.
        Pattern p = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = p.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    // ---------------------------------------------------------------- helpers
    static boolean classEntryFilter(String name) {
        // Skips the jar manifest, module-info.class at any path, multi-release entries under
        // META-INF/versions/, and signature files such as META-INF/CERT.SF. Every other entry is
        // extracted.
        return !(name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class") || name.startsWith("META-INF/versions/")
                || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)"));
    }

    interface EntryFilter { boolean accept(String name); }

    /**
     * A null filter accepts every entry. Directory entries are skipped, and their folders are
     * created only as parents of files.
     */
    static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry z; (z = in.getNextEntry()) != null; ) {
                String n = z.getName();
                if (z.isDirectory() || (filter != null && !filter.accept(n))) continue;
                Path t = dest.resolve(n).normalize();
                // An entry whose normalized path would land outside dest, for example "../x",
                // stops the extraction with an IOException.
                if (!t.startsWith(dest.normalize())) throw new IOException("bad entry " + n);
                Files.createDirectories(t.getParent());
                // A service file that already exists gets only the lines it lacks appended. A
                // newline is added first if the old text does not end with one. Any other existing
                // file is replaced, so the jar extracted last wins.
                if (n.startsWith("META-INF/services/") && Files.exists(t)) { // merge service files
                    Set<String> have = new HashSet<>(Files.readAllLines(t));
                    List<String> add = new ArrayList<>();
                    // "\\R" also splits on CRLF line endings. have.add also drops lines repeated
                    // within the new file.
                    for (String l : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) if (have.add(l)) add.add(l);
                    String old = Files.readString(t);
                    if (!add.isEmpty()) Files.write(t, ((old.isEmpty() || old.endsWith("\n") ? "" : "\n") + String.join("\n", add) + "\n")
                            .getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
                } else Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Reads the package attribute of the first <manifest tag from the raw text. DOTALL lets
        // the tag's attributes span several lines. Returns null when no package attribute is
        // found.
        Matcher m = Pattern.compile("<manifest[^>]*?\\bpackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static boolean hasFiles(Path dir) throws IOException {
        // Returns true if there is a regular file at any depth; folders that hold only empty
        // folders give false.
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void copyTree(Path from, Path to) throws IOException {
        // Files.walk visits a folder before its contents, so each target folder exists before its
        // files are copied. Existing files are overwritten.
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(t);
                else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts each child path before its parent, so every folder is already
            // empty when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }

    /**
     * Returns a copy of the matching children, so callers may remove or replace nodes while
     * iterating. tag is compared with the full tag name, prefix included; null matches every
     * element.
     */
    static List<Element> children(Element e, String tag) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (tag == null || tag.equals(((Element) n).getTagName()))) l.add((Element) n);
        return l;
    }

    static DocumentBuilderFactory dbf;
    static Document parse(Path f) throws Exception {
        // The factory is made namespace-aware because the sanitizer checks getNamespaceURI and
        // getLocalName. The factory is created once, and each call gets a fresh builder.
        if (dbf == null) { dbf = DocumentBuilderFactory.newInstance(); dbf.setNamespaceAware(true); }
        return dbf.newDocumentBuilder().parse(f.toFile());
    }

    static Transformer tf;
    static void write(Document doc, Path f) throws Exception {
        // The transformer is created once and reused for every file, always writing UTF-8.
        if (tf == null) tf = TransformerFactory.newInstance().newTransformer();
        tf.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream os = Files.newOutputStream(f)) { tf.transform(new DOMSource(doc), new StreamResult(os)); }
    }
}
