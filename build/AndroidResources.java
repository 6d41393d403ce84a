import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, `java build/AndroidResources.java ...`, JDK 11+ single-file launch).
 *
 *  1. reads the ordered list of AAR files written by `dependency:build-classpath` (includeTypes=aar);
 *  2. unzips each AAR to <work>/<name>/, and copies the classes of classes.jar and libs/*.jar into <classes>
 *     (= target/classes, so javac, kotlinc and surefire all see them: Maven itself puts no AAR on a class path);
 *  3. rewrites the AAR res/ for Android-10 aapt (v1): <id> tags, format= on android: attr references,
 *     fraction dimens, aapt2 <macro>s, forward @id references;
 *  4. runs aapt once over app res + all AAR res (app first = highest priority; AARs in the listed order),
 *     producing R.java for the app package and, via --extra-packages, for every AAR package that has resources,
 *     and the binary resource package (resources.ap_) that Robolectric loads (android_resource_apk).
 *
 * Options: --aars FILE [--test-aars FILE --test-classes DIR] --work DIR --classes DIR --manifest FILE --res DIR [--assets DIR] --gen DIR --apk FILE
 *          --framework APK|android-all.jar [--skip-r PKG,PKG] [--extra-r PKG,PKG] [--aapt aapt]
 * --skip-r: packages whose R class is hand-written in src (no R generated for them; may include the app package).
 * --extra-r: further packages that get a full copy of the app R (non-AAR code that imports its own R).
 * --framework may name Debian's framework-res.apk (API 29) or Robolectric's android-all jar: then its resources.arsc
 * (API 34/35 format: compact entries, 16-bit offsets, staged-resource packages) is rewritten into the older format
 * this aapt reads, so libraries that need API 31+ framework resources (android:lStar ...) link, with the same ids
 * that Robolectric's runtime framework uses.
 */
public class AndroidResources {
    static final Pattern PKG = Pattern.compile("<manifest\\b[^>]*?\\bpackage=\"([^\"]+)\"", Pattern.DOTALL);

    public static void main(String[] a) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 0; i + 1 < a.length; i += 2) o.put(a[i], a[i + 1]);
        Path work = Paths.get(o.get("--work")), classes = Paths.get(o.get("--classes")), gen = Paths.get(o.get("--gen"));
        Path apk = Paths.get(o.get("--apk"));
        Set<String> skipR = new HashSet<>(Arrays.asList(o.getOrDefault("--skip-r", "").split("[,:\\s]+")));
        List<Path> aars = readList(o.get("--aars"));
        List<Path> testAars = o.containsKey("--test-aars") ? readList(o.get("--test-aars")) : new ArrayList<>();
        testAars.removeAll(aars);

        deleteTree(work);
        deleteTree(gen);
        Files.createDirectories(work);
        Files.createDirectories(gen);
        Files.createDirectories(classes);
        Files.createDirectories(apk.toAbsolutePath().getParent());

        List<String> cmd = new ArrayList<>(List.of(o.getOrDefault("--aapt", "aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "-M", o.get("--manifest"), "-I", frameworkApk(Paths.get(o.get("--framework")), work.getParent()).toString(),
                "-S", o.get("--res")));
        List<String> assetDirs = new ArrayList<>();
        if (o.containsKey("--assets") && Files.isDirectory(Paths.get(o.get("--assets")))) assetDirs.add(o.get("--assets"));
        Map<String, List<Path>> rTxt = new LinkedHashMap<>();   // library package -> its R.txt files
        int nClasses = 0;
        Map<String, String> owner = new HashMap<>();
        Map<String, Integer> clashes = new TreeMap<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve(name);
            unzip(aar, dir);
            for (Path jar : jarsOf(dir)) nClasses += extractClasses(jar, classes, name, owner, clashes);
            Path res = dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) {
                sanitize(res);
                cmd.add("-S");
                cmd.add(res.toString());
            }
            Path mf = dir.resolve("AndroidManifest.xml"), rt = dir.resolve("R.txt");
            Matcher m = PKG.matcher(Files.exists(mf) ? Files.readString(mf) : "");
            if (m.find() && !skipR.contains(m.group(1)) && Files.exists(rt) && Files.size(rt) > 0)
                rTxt.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(rt);
            if (Files.isDirectory(dir.resolve("assets")) && hasFiles(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets").toString());
        }
        for (String ad : assetDirs) { cmd.add("-A"); cmd.add(ad); }
        if (!testAars.isEmpty()) {   // test-scope AARs (androidx.test:monitor from Robolectric): classes only
            Path testClasses = Paths.get(o.get("--test-classes"));
            Files.createDirectories(testClasses);
            int n = 0;
            for (Path aar : testAars) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = work.resolve("test").resolve(name);
                unzip(aar, dir);
                for (Path jar : jarsOf(dir)) n += extractClasses(jar, testClasses, name, owner, clashes);
                if (Files.isDirectory(dir.resolve("res")) && hasFiles(dir.resolve("res")))
                    System.out.println("[android-resources] WARNING: resources of test-scope " + name + " are not compiled");
            }
            System.out.println("[android-resources] " + testAars.size() + " test-scope AARs, " + n + " classes -> " + testClasses);
        }
        clashes.forEach((k, v) -> System.out.println("[android-resources] WARNING: " + v + " classes in both " + k
                + " (versions of one library family out of step?); the later one wins"));
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
        System.out.println("[android-resources] " + aars.size() + " AARs, " + nClasses + " classes -> " + classes
                + ", R for " + (rTxt.size() + 1) + " packages");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(String.join(" ", cmd));
            System.err.println(out);
            System.exit(rc);
        }
        Matcher am = PKG.matcher(Files.readString(Paths.get(o.get("--manifest"))));
        if (!am.find()) throw new IOException("no package in manifest");
        Path appR = gen.resolve(am.group(1).replace('.', '/')).resolve("R.java");
        writeLibraryRs(gen, appR, rTxt);
        for (String pkg : o.getOrDefault("--extra-r", "").split("[,:\\s]+")) {   // like aapt --extra-packages
            if (pkg.isBlank() || skipR.contains(pkg)) continue;
            Path extraR = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(extraR.getParent());
            Files.writeString(extraR, Files.readString(appR).replaceFirst("(?m)^package [\\w.]+;", "package " + pkg + ";"));
        }
        for (String pkg : skipR) {   // e.g. the app package, when its R class is hand-written in src/main/java
            if (!pkg.isBlank()) Files.deleteIfExists(gen.resolve(pkg.replace('.', '/')).resolve("R.java"));
        }
        // packages whose hand-written R holds values aapt 1 can't give (attrs of type 0x04): their generated R is
        // compiled here into the classes, beside the AAR classes, and javac leaves the hand-written source out
        List<String> classR = new ArrayList<>();
        for (String pkg : o.getOrDefault("--class-r", "").split("[,:\\s]+")) {
            if (pkg.isBlank()) continue;
            Path src = gen.resolve(pkg.replace('.', '/')).resolve("R.java"), moved = work.resolve("class-r").resolve(pkg).resolve("R.java");
            Files.createDirectories(moved.getParent());
            classR.add(Files.move(src, moved, StandardCopyOption.REPLACE_EXISTING).toString());
        }
        if (!classR.isEmpty() && javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null,
                Stream.concat(Stream.of("-nowarn", "-d", classes.toString()), classR.stream()).toArray(String[]::new)) != 0)
            System.exit(1);
    }

    // ---- library R classes ------------------------------------------------------------------------
    // aapt --extra-packages would copy the whole app R (every resource) into each library package: ~50k lines x 40
    // packages for javac. Instead, like AGP, give each library R only the symbols of its R.txt, valued from app R.
    static final Pattern R_CLASS = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL);
    static final Pattern R_FIELD = Pattern.compile("public static final (int(?:\\[\\])?) (\\w+)\\s*=\\s*([^;]*);");

    static void writeLibraryRs(Path gen, Path appR, Map<String, List<Path>> rTxt) throws IOException {
        Map<String, String> values = new HashMap<>();   // "type/name" -> "int x = v" declaration tail
        Matcher c = R_CLASS.matcher(Files.readString(appR));
        while (c.find()) {
            Matcher f = R_FIELD.matcher(c.group(2));
            while (f.find()) values.put(c.group(1) + "/" + f.group(2), f.group(1) + " " + f.group(2) + " = " + f.group(3).trim());
        }
        int missing = 0;
        for (Map.Entry<String, List<Path>> e : rTxt.entrySet()) {
            TreeMap<String, TreeSet<String>> byType = new TreeMap<>();
            for (Path rt : e.getValue())
                for (String line : Files.readAllLines(rt)) {
                    String[] t = line.trim().split("\\s+");
                    if (t.length < 3) continue;
                    String type = t[1], name = t[2];
                    if (values.containsKey(type + "/" + name)) byType.computeIfAbsent(type, k -> new TreeSet<>()).add(name);
                    else if (!type.equals("macro")) missing++;
                }
            StringBuilder sb = new StringBuilder("/* generated from R.txt; values of the app's R */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            byType.forEach((type, names) -> {
                sb.append("\n    public static final class ").append(type).append(" {\n        private ").append(type).append("() {}\n");
                for (String n : names) sb.append("        public static final ").append(values.get(type + "/" + n)).append(";\n");
                sb.append("    }\n");
            });
            Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n").toString());
        }
        if (missing > 0) System.out.println("[android-resources] note: " + missing + " R.txt symbols not in the app R (skipped)");
    }

    // ---- framework resources from android-all ----------------------------------------------------
    static Path frameworkApk(Path given, Path outDir) throws IOException {
        if (given.toString().endsWith(".apk")) return given;
        Path out = outDir.resolve("framework-res-" + given.getFileName().toString().replaceAll("\\.jar$", "") + ".apk");
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(given)) > 0) return out;
        byte[] arsc = null, manifest = null;
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(given)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.getName().equals("resources.arsc")) arsc = z.readAllBytes();
                else if (e.getName().equals("AndroidManifest.xml")) manifest = z.readAllBytes();
            }
        }
        if (arsc == null) throw new IOException("no resources.arsc in " + given);
        byte[] conv = ArscDowngrade.convert(arsc);
        Path tmp = Files.createTempFile(outDir, "fw", ".apk");
        try (ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
            stored(zo, "resources.arsc", conv);
            if (manifest != null) stored(zo, "AndroidManifest.xml", manifest);
        }
        Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING);
        System.out.println("[android-resources] framework resources " + arsc.length + " -> " + conv.length + " bytes: " + out);
        return out;
    }

    static void stored(ZipOutputStream zo, String name, byte[] b) throws IOException {
        ZipEntry e = new ZipEntry(name);
        e.setMethod(ZipEntry.STORED);
        e.setSize(b.length);
        CRC32 crc = new CRC32();
        crc.update(b);
        e.setCrc(crc.getValue());
        zo.putNextEntry(e);
        zo.write(b);
        zo.closeEntry();
    }

    /** resources.arsc (API 34+) -> format read by Android 10 libandroidfw. */
    static final class ArscDowngrade {
        static final int NO = 0xffffffff;
        final java.nio.ByteBuffer d;

        ArscDowngrade(byte[] b) { d = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN); }

        static byte[] convert(byte[] b) throws IOException { return new ArscDowngrade(b).run(); }

        int u16(int o) { return d.getShort(o) & 0xffff; }
        int u8(int o) { return d.get(o) & 0xff; }
        int u32(int o) { return d.getInt(o); }

        byte[] run() throws IOException {
            int hs = u16(2), sz = u32(4);
            Out out = new Out();
            out.put(d, 0, hs);
            boolean seenPkg = false;
            for (int o = hs; o < sz; ) {
                int ct = u16(o), chs = u16(o + 2), csz = u32(o + 4);
                if (ct != 0x0200) out.put(d, o, csz);
                else if (!seenPkg) {   // keep the first package; later ones hold staged (unreleased) resources
                    seenPkg = true;
                    Out body = new Out();
                    Map<Integer, Integer> specCount = new HashMap<>();
                    for (int p = o + chs; p < o + csz; ) {
                        int pt = u16(p), psz = u32(p + 4);
                        if (pt == 0x0202) { specCount.put(u8(p + 8), u32(p + 12)); body.put(d, p, psz); }
                        else if (pt == 0x0201) body.put(type(p, specCount.get(u8(p + 8))));
                        else if (pt != 0x0206) body.put(d, p, psz);   // 0x0206: staged alias table
                        p += psz;
                    }
                    int pkgStart = out.size();
                    out.put(d, o, chs);
                    out.setInt(pkgStart + 4, chs + body.size());
                    out.put(body.toArray());
                }
                o += csz;
            }
            out.setInt(4, out.size());
            out.setInt(8, 1);
            return out.toArray();
        }

        byte[] type(int p, int specCount) {
            int phs = u16(p + 2), flags = u8(p + 9), ec = u32(p + 12), es = u32(p + 16);
            List<int[]> idxOff = new ArrayList<>();
            for (int i = 0; i < ec; i++) {
                if ((flags & 1) != 0) idxOff.add(new int[] {u16(p + phs + 4 * i), u16(p + phs + 4 * i + 2) * 4});
                else if ((flags & 2) != 0) { int v = u16(p + phs + 2 * i); if (v != 0xffff) idxOff.add(new int[] {i, v * 4}); }
                else { int v = u32(p + phs + 4 * i); if (v != NO) idxOff.add(new int[] {i, v}); }
            }
            int base = p + es;
            TreeMap<Integer, Integer> newOff = new TreeMap<>();
            for (int[] io : idxOff) newOff.put(io[1], -1);
            Out data = new Out();
            for (Map.Entry<Integer, Integer> en : newOff.entrySet()) {
                int e = base + en.getKey(), size = u16(e), ef = u16(e + 2);
                en.setValue(data.size());
                if ((ef & 0x8) != 0) {   // compact entry: key16, flags (high byte = data type), data32
                    data.putShort(8); data.putShort(ef & 0xf7); data.putInt(size);
                    data.putShort(8); data.put((byte) 0); data.put((byte) (ef >>> 8)); data.putInt(u32(e + 4));
                } else if ((ef & 0x1) != 0) data.put(d, e, size + 12 * u32(e + 12));   // map entry + its items
                else data.put(d, e, size + u16(e + size));                             // entry + Res_value
            }
            boolean sparse = (flags & 1) != 0 && data.size() / 4 < 0x10000;
            Out t = new Out();
            t.put(d, p, phs);
            t.setByte(9, sparse ? 1 : 0);
            if (sparse) {
                for (int[] io : idxOff) { t.putShort(io[0]); t.putShort(newOff.get(io[1]) / 4); }
                t.setInt(12, idxOff.size());
            } else {
                int[] arr = new int[specCount];
                Arrays.fill(arr, NO);
                for (int[] io : idxOff) arr[io[0]] = newOff.get(io[1]);
                for (int v : arr) t.putInt(v);
                t.setInt(12, specCount);
            }
            t.setInt(16, t.size());
            t.put(data.toArray());
            t.setInt(4, t.size());
            return t.toArray();
        }
    }

    static final class Out {
        private java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(1 << 16).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        void ensure(int n) {
            if (b.remaining() >= n) return;
            java.nio.ByteBuffer nb = java.nio.ByteBuffer.allocate(Math.max(b.capacity() * 2, b.position() + n)).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            b.flip(); nb.put(b); b = nb;
        }
        void put(java.nio.ByteBuffer src, int off, int len) { ensure(len); b.put(src.array(), off, len); }
        void put(byte[] a) { ensure(a.length); b.put(a); }
        void put(byte v) { ensure(1); b.put(v); }
        void putShort(int v) { ensure(2); b.putShort((short) v); }
        void putInt(int v) { ensure(4); b.putInt(v); }
        void setInt(int at, int v) { b.putInt(at, v); }
        void setByte(int at, int v) { b.put(at, (byte) v); }
        int size() { return b.position(); }
        byte[] toArray() { return Arrays.copyOf(b.array(), b.position()); }
    }

    static List<Path> readList(String file) throws IOException {
        List<Path> l = new ArrayList<>();
        for (String s : Files.readString(Paths.get(file)).trim().split(File.pathSeparator)) if (!s.isBlank()) l.add(Paths.get(s.trim()));
        return l;
    }

    static boolean hasFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    static List<Path> jarsOf(Path dir) throws IOException {
        List<Path> l = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) l.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(l::add); }
        return l;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                Path t = dest.resolve(e.getName()).normalize();
                if (!t.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(t); continue; }
                Files.createDirectories(t.getParent());
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static int extractClasses(Path jar, Path dest, String name, Map<String, String> owner, Map<String, Integer> clashes)
            throws IOException {
        int n = 0;
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String nm = e.getName();
                if (e.isDirectory() || nm.startsWith("META-INF/") || nm.endsWith("module-info.class")) continue;
                Path t = dest.resolve(nm).normalize();
                if (!t.startsWith(dest)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
                if (nm.endsWith(".class")) {
                    n++;
                    String prev = owner.put(nm, name);
                    if (prev != null) clashes.merge(prev + " / " + name, 1, Integer::sum);
                }
            }
        }
        return n;
    }

    // ---- res rewriting for aapt v1 -------------------------------------------------------------
    static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ATTR_REF = Pattern.compile("<attr\\b[^>]*?/>");
    static final Pattern LSTAR = Pattern.compile("<attr\\s+name=\"android:lStar\"\\s*/>|\\s+android:lStar=\"[^\"]*\"|<item\\s+name=\"android:lStar\">[^<]*</item>");
    static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    static final Pattern ITEM_TAG = Pattern.compile("<item\\b[^>]*>");
    static final Pattern NAME = Pattern.compile("name=\"([^\"]+)\"");

    static void sanitize(Path res) throws IOException {
        List<Path> xml;
        try (Stream<Path> s = Files.walk(res, 2)) {
            xml = s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).sorted().collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path f : xml) if (isValues(f)) {
            Matcher m = MACRO_DEF.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Set<String> newIds = new TreeSet<>(), declaredIds = new HashSet<>();
        for (Path f : xml) {
            String t = Files.readString(f), orig = t;
            if (!macros.isEmpty()) {
                t = MACRO_DEF.matcher(t).replaceAll("");
                for (int i = 0; i < 10 && t.contains("@macro/"); i++)
                    t = MACRO_REF.matcher(t).replaceAll(mr -> Matcher.quoteReplacement(macros.getOrDefault(mr.group(1), mr.group())));
            }
            t = LSTAR.matcher(t).replaceAll("");   // API 31 attribute, unknown to the API 29 framework
            if (isValues(f)) {
                t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                t = FRACTION_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                t = ATTR_REF.matcher(t).replaceAll(mr -> Matcher.quoteReplacement(
                        mr.group().contains("name=\"android:") ? FORMAT.matcher(mr.group()).replaceAll("") : mr.group()));
                Matcher it = ITEM_TAG.matcher(t);
                while (it.find()) if (it.group().contains("type=\"id\"")) {
                    Matcher n = NAME.matcher(it.group());
                    if (n.find()) declaredIds.add(n.group(1));
                }
            } else {
                Matcher m = NEW_ID.matcher(t);
                while (m.find()) newIds.add(m.group(1));
            }
            if (!t.equals(orig)) Files.writeString(f, t);
        }
        newIds.removeAll(declaredIds);
        if (!newIds.isEmpty()) {   // aapt v1 rejects a forward @id/x before the @+id/x that defines it
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : newIds) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            Files.createDirectories(res.resolve("values"));
            Files.writeString(res.resolve("values/zz_aapt1_ids.xml"), sb.append("</resources>\n").toString());
        }
    }

    static boolean isValues(Path f) {
        return f.getParent().getFileName().toString().startsWith("values");
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
