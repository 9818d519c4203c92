/*
 * Builds the app's compiled resources with ids fixed by the checked-in R.java, and prepares the
 * classes and R sources the tests compile against. main runs the steps in a needed order: unpack
 * the AARs, read R.java's ids and pin them in a generated public.xml, run aapt, rewrite the
 * package byte in the built apk, check the built ids against R.java, then emit library R classes
 * from the checked symbols. Ids are pinned at 0x7f because aapt builds the app package there.
 * Every built 0x7f id and reference then moves to 0x78, in the binary table and XML and in the
 * R.txt text alike. All intermediate files live under the target's aapt directory, which each run
 * wipes.
 */
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android part of the Maven build, run as a single-file program at generate-sources:
 * unpacks the AARs' classes, compiles the resources with Debian's aapt keeping the ids of the
 * checked-in R.java (package 0x78), writes the library R classes and Robolectric's config.
 * Args: target dir, framework-res.apk.
 */
public class AndroidBuild {
    static final String PKG = "cn.sylarel.xinangou.app.purchaser";
    static final Path RES = Paths.get("src/main/res");
    static final Path MANIFEST = Paths.get("src/main/AndroidManifest.xml");
    /**
     * Resolves to src/main/java/cn/sylarel/xinangou/app/purchaser/R.java, relative to the working
     * directory like the other paths.
     */
    static final Path R_JAVA = Paths.get("src/main/java/" + PKG.replace('.', '/') + "/R.java");

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]).toAbsolutePath();
        Path work = target.resolve("aapt");
        // Wiping first matters because unpackAars copies without a replace option, and leftover
        // files would make those copies fail.
        deleteTree(work);
        Files.createDirectories(work);
        List<Path> aarRes = new ArrayList<>();
        Map<String, List<String[]>> libSymbols = new TreeMap<>();
        unpackAars(target.resolve("aars/main"), target.resolve("classes"), work, aarRes, libSymbols);
        // Test AARs add classes only; the null list and map skip resource and symbol extraction.
        unpackAars(target.resolve("aars/test"), target.resolve("test-classes"), work, null, null);

        Map<String, Integer> rIds = readRJava();
        Path pinned = work.resolve("pinned");
        List<Path> allRes = new ArrayList<>(aarRes);
        // Every resource directory is scanned, so a name R.java lists can be pinned wherever it is
        // defined.
        allRes.add(0, RES);
        writePublicXml(pinned.resolve("values"), rIds, allRes);

        Path apk = work.resolve("resources.ap_");
        // aapt takes the first match among its -S directories, so pinned entries come before the
        // app's res, and both come before the AARs; --auto-add-overlay lets the later directories
        // add new names.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "-M", MANIFEST.toString(), "-I", args[1],
                "-S", pinned.toString(), "-S", RES.toString()));
        for (Path r : aarRes) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            cmd.add("-A");
            cmd.add("src/main/assets");
        }
        // -J and --output-text-symbols put aapt's R.java and R.txt in the work directory; R.txt is
        // read next.
        cmd.addAll(Arrays.asList("-F", apk.toString(), "-J", work.toString(), "--output-text-symbols", work.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> symbols = readSymbols(work.resolve("R.txt"));
        patchApk(apk);
        // Any id that differs from R.java throws and stops the build before library R classes are
        // written.
        checkRJava(rIds, symbols);
        writeLibraryR(target.resolve("generated-sources/r"), libSymbols, symbols);

        // Robolectric reads this file from the test classpath; the paths are absolute so tests can
        // run from any directory.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_resource_apk=" + apk,
                "android_merged_manifest=" + MANIFEST.toAbsolutePath(),
                "android_merged_assets=" + Paths.get("src/main/assets").toAbsolutePath(),
                "android_custom_package=" + PKG));
    }

    // ---- AARs ----

    static void unpackAars(Path dir, Path classes, Path work, List<Path> res, Map<String, List<String[]>> symbols)
            throws IOException {
        if (!Files.isDirectory(dir)) return;
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting fixes the extraction order, so whichever jar's copy of a shared class is
            // written last is the same on each run.
            aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Files.createDirectories(classes);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path out = work.resolve("aar").resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unzip(in, classes);
                        }
                    } else if (res != null && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                        Path f = out.resolve(n);
                        Files.createDirectories(f.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, f);
                        }
                    }
                }
            }
            if (res == null) continue;
            if (Files.isDirectory(out.resolve("res"))) res.add(out.resolve("res"));
            Path rTxt = out.resolve("R.txt");
            // An empty R.txt adds no symbols. The package comes from the AAR manifest; without a
            // package attribute the symbols are skipped but the res directory stays.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                String manifest = new String(Files.readAllBytes(out.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                if (!m.find()) continue;
                // AARs sharing a package append to one list; writeLibraryR drops the repeats.
                List<String[]> list = symbols.computeIfAbsent(m.group(1), k -> new ArrayList<>());
                for (String line : Files.readAllLines(rTxt)) {
                    // "int color primary 0x7f010000" keeps ["int","color","primary"]; a styleable
                    // line keeps its first three words too, since the value is later taken from
                    // the app build.
                    String[] parts = line.split(" ", 4);
                    if (parts.length >= 3) list.add(new String[]{parts[0], parts[1], parts[2]});
                }
            }
        }
    }

    static void unzip(InputStream in, Path dest) throws IOException {
        // The stream is left open because closing it would close the caller's entry stream, which
        // the caller's try closes.
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path f = dest.resolve(e.getName());
            Files.createDirectories(f.getParent());
            // Copying from the zip stream stops at the end of the current entry.
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- ids: R.java, public.xml, R.txt ----

    /** "type/name" -> id of every plain int constant of the checked-in R.java. */
    static Map<String, Integer> readRJava() throws IOException {
        // Insertion order keeps R.java's order, so checkRJava lists mismatches in file order.
        Map<String, Integer> ids = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("class (\\w+) \\{");
        Pattern field = Pattern.compile("public static final int (\\w+) = 0x([0-9a-fA-F]{8});");
        for (String line : Files.readAllLines(R_JAVA)) {
            Matcher c = cls.matcher(line);
            // The type is the most recent class line, e.g. "public static final class layout {"
            // sets "layout".
            if (c.find()) type = c.group(1);
            Matcher f = field.matcher(line);
            // Styleable ints are indices into attribute arrays, not resource ids.
            if (f.find() && !"styleable".equals(type)) {
                // Parsed as a long and cast, because Integer.parseInt with radix 16 rejects values
                // above 0x7fffffff.
                ids.put(type + "/" + f.group(1), (int) Long.parseLong(f.group(2), 16));
            }
        }
        return ids;
    }

    /** Pins every defined resource that R.java names to R.java's type and entry index. */
    static void writePublicXml(Path values, Map<String, Integer> rIds, List<Path> resDirs) throws IOException {
        // Keys repeated across qualifier folders collapse to one entry and are written in sorted
        // order.
        Map<String, String> defined = new TreeMap<>(); // "type/field" -> real name
        Pattern valueItem = Pattern.compile("<(string|color|dimen|style|integer|bool|attr|array|string-array|item)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("name=\"([^\"]+)\"");
        Pattern typeAttr = Pattern.compile("type=\"([^\"]+)\"");
        Pattern plusId = Pattern.compile("@\\+id/(\\w+)");
        List<Path> files = new ArrayList<>();
        for (Path dir : resDirs) {
            try (Stream<Path> s = Files.walk(dir)) {
                s.filter(Files::isRegularFile).forEach(files::add);
            }
        }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            // The folder gives the type: "drawable-xhdpi" gives "drawable", "values-zh" gives
            // "values".
            String type = dir.split("-")[0];
            String file = f.getFileName().toString();
            if (type.equals("values")) {
                String xml = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                Matcher m = valueItem.matcher(xml);
                while (m.find()) {
                    Matcher n = nameAttr.matcher(m.group(2));
                    if (!n.find()) continue;
                    String t = m.group(1);
                    if (t.equals("item")) {
                        Matcher ta = typeAttr.matcher(m.group(2));
                        if (!ta.find()) continue; // an item inside a style
                        t = ta.group(1);
                    }
                    // R.java keeps string arrays in its array class.
                    if (t.equals("string-array")) t = "array";
                    // <style name="Theme.App"> gives key "style/Theme_App", matching the R.java
                    // field, while public.xml gets "Theme.App".
                    defined.put(t + "/" + n.group(1).replace('.', '_'), n.group(1));
                }
            } else {
                // "layout/activity_main.xml" gives "layout/activity_main"; the name ends at the
                // first dot, so "icon.9.png" gives "icon".
                defined.put(type + "/" + file.substring(0, file.indexOf('.')), file.substring(0, file.indexOf('.')));
            }
            if (file.endsWith(".xml")) {
                Matcher m = plusId.matcher(new String(Files.readAllBytes(f), StandardCharsets.UTF_8));
                while (m.find()) defined.put("id/" + m.group(1), m.group(1));
            }
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, String> e : defined.entrySet()) {
            Integer id = rIds.get(e.getKey());
            // Resources R.java does not name are left for aapt to number.
            if (id == null) continue;
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            // An R.java id of 0x780a0003 is pinned as 0x7f0a0003; patchApk later moves it back to
            // 0x78.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n",
                    type, e.getValue(), (id & 0x00ffffff) | 0x7f000000));
            if (type.equals("id")) {
                ids.append("  <item type=\"id\" name=\"").append(e.getValue()).append("\"/>\n");
            }
        }
        Files.createDirectories(values);
        Files.write(values.resolve("public.xml"), (pub + "</resources>\n").getBytes(StandardCharsets.UTF_8));
        Files.write(values.resolve("pinned_ids.xml"), (ids + "</resources>\n").getBytes(StandardCharsets.UTF_8));
    }

    /** aapt's R.txt as "type/name" -> value text, package byte turned to 0x78. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> symbols = new HashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] parts = line.split(" ", 4);
            // replace acts on every occurrence, so "{ 0x7f010000, 0x01010000 }" becomes "{
            // 0x78010000, 0x01010000 }" while framework ids stay.
            if (parts.length == 4) symbols.put(parts[1] + "/" + parts[2], parts[3].replace("0x7f", "0x78"));
        }
        return symbols;
    }

    static void checkRJava(Map<String, Integer> rIds, Map<String, String> symbols) {
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : rIds.entrySet()) {
            String built = symbols.get(e.getKey());
            // Only names present in both maps are compared; substring drops the "0x" prefix.
            if (built != null && (int) Long.parseLong(built.substring(2), 16) != e.getValue()) {
                wrong.add(e.getKey() + " R.java " + Integer.toHexString(e.getValue()) + " built " + built);
            }
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("R.java ids differ from the built table: " + wrong);
    }

    static void writeLibraryR(Path dir, Map<String, List<String[]>> libs, Map<String, String> symbols) throws IOException {
        deleteTree(dir);
        for (Map.Entry<String, List<String[]>> lib : libs.entrySet()) {
            Map<String, StringBuilder> classes = new TreeMap<>();
            Set<String> seen = new HashSet<>();
            for (String[] s : lib.getValue()) {
                String value = symbols.get(s[1] + "/" + s[2]);
                // Values come from the app build, so a library's R holds the app's final 0x78 ids;
                // symbols aapt did not build are left out, and seen drops repeats.
                if (value == null || !seen.add(s[1] + "/" + s[2])) continue;
                // A styleable with value "{ 0x78010000 }" becomes "public static final int[] Foo =
                // new int[] { 0x78010000 };".
                classes.computeIfAbsent(s[1], k -> new StringBuilder()).append("    public static ")
                        .append(s[0].equals("int[]") ? "final int[] " : "final int ").append(s[2]).append(" = ")
                        .append(s[0].equals("int[]") ? "new int[] " + value : value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
                src.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
            }
            Path f = dir.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.write(f, (src + "}\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- the package byte: 0x7f -> 0x78 in resources.arsc and every compiled XML ----

    static void patchApk(Path apk) throws IOException {
        // Writing to a sibling and moving it over replaces the apk only after the whole zip is
        // written.
        Path tmp = apk.resolveSibling("patched.ap_");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data;
                try (InputStream is = in.getInputStream(e)) {
                    data = is.readAllBytes();
                }
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) {
                    data = patchTable(b);
                } else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) {
                    // Changes go straight into data, which the buffer wraps.
                    patchXml(b);
                }
                ZipEntry o = new ZipEntry(e.getName());
                // Stored entries must have size and CRC set before putNextEntry; resources.arsc is
                // always stored uncompressed, other entries get the default deflate.
                if (e.getMethod() == ZipEntry.STORED || e.getName().equals("resources.arsc")) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static int fix(int ref) {
        // 0x7f0a0003 becomes 0x780a0003; a framework id such as 0x01010000 is returned unchanged.
        return (ref >>> 24) == 0x7f ? (ref & 0x00ffffff) | 0x78000000 : ref;
    }

    /** A Res_value at pos: references and attributes of the app's package move to 0x78. */
    static void fixValue(ByteBuffer b, int pos) {
        int type = b.get(pos + 3) & 0xff;
        // A Res_value is size (2), res0 (1), dataType (1), data (4); only reference, attribute and
        // their dynamic forms (0x01, 0x02, 0x07, 0x08) carry ids.
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) b.putInt(pos + 4, fix(b.getInt(pos + 4)));
    }

    static byte[] patchTable(ByteBuffer b) {
        int tableHeader = b.getShort(2);
        int pos = tableHeader;
        int pkgStart = -1;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            // Type 0x0200 is a package; pkgStart ends as the last package found.
            if (type == 0x0200) {
                pkgStart = pos;
                patchPackage(b, pos, size);
            }
            pos += size;
        }
        if (pkgStart < 0) throw new IllegalStateException("no package in resources.arsc");
        // Append a library chunk naming the package for build-time id 0x78.
        int libSize = 12 + 4 + 256;
        ByteBuffer out = ByteBuffer.allocate(b.limit() + libSize).order(ByteOrder.LITTLE_ENDIAN);
        int pkgEnd = pkgStart + b.getInt(pkgStart + 4);
        // The new chunk goes right after the package's last byte; the size updates below make it
        // the package's last child.
        out.put(b.array(), 0, pkgEnd);
        out.putShort((short) 0x0203).putShort((short) 12).putInt(libSize).putInt(1).putInt(0x78);
        byte[] name = new byte[256];
        byte[] utf16 = PKG.getBytes(StandardCharsets.UTF_16LE);
        // The zero-padded name must fit 256 bytes, or arraycopy throws; PKG's 34 chars take 68
        // bytes.
        System.arraycopy(utf16, 0, name, 0, utf16.length);
        out.put(name);
        out.put(b.array(), pkgEnd, b.limit() - pkgEnd);
        // Both the table size and the package size grow by 272, so each still encloses its
        // contents.
        out.putInt(4, out.getInt(4) + libSize);
        out.putInt(pkgStart + 4, out.getInt(pkgStart + 4) + libSize);
        return out.array();
    }

    static void patchPackage(ByteBuffer b, int start, int size) {
        // Only an id of 0x7f is accepted, so a table that was already patched throws here.
        if (b.getInt(start + 8) != 0x7f) throw new IllegalStateException("package id " + b.getInt(start + 8));
        b.putInt(start + 8, 0x78);
        // Children start after the package header; only type chunks (0x0201) hold values to patch.
        int pos = start + (b.getShort(start + 2) & 0xffff);
        while (pos < start + size) {
            int type = b.getShort(pos) & 0xffff, chunk = b.getInt(pos + 4);
            if (type == 0x0201) patchType(b, pos);
            pos += chunk;
        }
    }

    static void patchType(ByteBuffer b, int start) {
        int header = b.getShort(start + 2) & 0xffff;
        // entryCount is at +12 and entriesStart at +16; the offset array follows the header.
        int count = b.getInt(start + 12);
        int entries = start + b.getInt(start + 16);
        for (int i = 0; i < count; i++) {
            int offset = b.getInt(start + header + 4 * i);
            // An offset of -1 means this configuration has no entry.
            if (offset == -1) continue;
            int e = entries + offset;
            int entrySize = b.getShort(e) & 0xffff;
            int flags = b.getShort(e + 2) & 0xffff;
            // A complex entry has its parent at +8, its count at +12, then 12-byte maps of
            // attribute id and Res_value; a style parent 0x7f0f0001 becomes 0x780f0001.
            if ((flags & 0x0001) != 0) {
                b.putInt(e + 8, fix(b.getInt(e + 8)));
                int n = b.getInt(e + 12);
                int map = e + entrySize;
                for (int j = 0; j < n; j++, map += 12) {
                    b.putInt(map, fix(b.getInt(map)));
                    fixValue(b, map + 4);
                }
            } else {
                // A simple entry's Res_value follows its header.
                fixValue(b, e + entrySize);
            }
        }
    }

    static void patchXml(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff, header = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                // The resource map is a run of 4-byte attribute ids, all of them fixed.
                for (int i = pos + header; i < pos + size; i += 4) b.putInt(i, fix(b.getInt(i)));
            } else if (type == 0x0102) {
                int ext = pos + header;
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff;
                int attrCount = b.getShort(ext + 12) & 0xffff;
                // Start-element attributes sit at attributeStart from the extension, attributeSize
                // apart; each typed value follows namespace, name and raw value at +12.
                for (int i = 0; i < attrCount; i++) fixValue(b, ext + attrStart + i * attrSize + 12);
            } else if (type == 0x0104) {
                // A CDATA node's typed value follows its 4-byte data index.
                fixValue(b, pos + header + 4);
            }
            pos += size;
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before parents, so each directory is empty when deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
