/*
 * The Android half of the Maven build, JDK only: run as `java tools/ResourceBuild.java <basedir>`
 * (pom.xml does, in generate-sources, after the AARs are copied to target/aars).
 *
 * 1. Unpacks each AAR: its classes.jar and libs/*.jar into target/classes (target/test-classes for
 *    Robolectric's own AARs), its res/ into target/aar-res.
 * 2. Makes the bundled database target/assets/science19042023enc.sqlite from src/main/sql.
 * 3. Compiles the resources with Debian's aapt (v1) into target/aapt/resources.ap_, and the R classes
 *    of the libraries into target/generated-sources/aapt (the app's own R.java is the committed one).
 * 4. Writes com/android/tools/test_config.properties, by which Robolectric finds the app.
 *
 * The committed R.java gives anim the type id 0x01 and attr 0x04, but aapt v1 insists that attr is
 * the package's first type. So aapt runs on a copy of res/ whose public.xml has the two exchanged,
 * and its output is rewritten back: type ids and references in resources.arsc, resource maps and
 * typed values in every compiled XML, and the ids in the generated R classes.
 */
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Every step runs from main in a fixed order, and anim and attr are exchanged twice: once before
 * aapt in the copied public.xml, and once after it in the binary output and the generated R
 * sources, so the final ids match the committed R.java again.
 */
public class ResourceBuild {

    /**
     * Type ids inside the 0x7f app package; swapRef, rewriteTable and the offset swap all key on
     * these two values and on nothing else.
     */
    static final int ANIM = 0x01;
    static final int ATTR = 0x04;
    static final String APP_PACKAGE = "com.zaltedex.general_science";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * Takes the project base directory as its only argument; the order below matters, since the
     * database must exist before aapt packs the assets folder, and the ids can only be rewritten
     * after aapt has produced its output.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path aapt = target.resolve("aapt");
        Path generated = target.resolve("generated-sources/aapt");
        // Clears earlier outputs so that renamed or removed resources and stale R classes do not
        // survive into this run; target/classes is not cleared, so AAR classes are only ever
        // overwritten.
        for (Path p : new Path[]{aapt, generated, target.resolve("aar-res")}) delete(p);
        Files.createDirectories(target.resolve("tmp"));

        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        Path res = aapt.resolve("res");
        // aapt reads a copy of res/, so the public.xml edit below never touches the committed
        // sources.
        copyTree(base.resolve("src/main/res"), res);
        Path publicXml = res.resolve("values/public.xml");
        // Exchanges the ids in public.xml, e.g. 0x7f010003 becomes 0x7f040003, so that aapt sees
        // attr as type 1.
        Files.writeString(publicXml, swapIds(Files.readString(publicXml), "0x7f0"));
        command.addAll(List.of("-S", res.toString()));

        List<String> packages = new ArrayList<>();
        // list sorts the AARs by path, so the -S order and the packages list come out the same on
        // every run.
        for (Path aar : list(target.resolve("aars/main"))) {
            Path aarRes = target.resolve("aar-res").resolve(aar.getFileName().toString());
            String pkg = unpackAar(aar, target.resolve("classes"), aarRes);
            // A null package means no resources or no package attribute in the manifest; such an
            // AAR adds only classes.
            if (pkg != null) {
                command.addAll(List.of("-S", aarRes.resolve("res").toString()));
                packages.add(pkg);
            }
        }
        for (Path aar : list(target.resolve("aars/test"))) {
            // Test AARs pass no resource folder, so only their jars are unpacked, into
            // test-classes.
            unpackAar(aar, target.resolve("test-classes"), null);
        }

        Path assets = target.resolve("assets");
        Files.createDirectories(assets);
        Path db = assets.resolve("science19042023enc.sqlite");
        // sqlite3 runs the SQL script against whatever file is there, so an old database is
        // removed first rather than extended.
        Files.deleteIfExists(db);
        run(new ProcessBuilder("sqlite3", db.toString())
                .redirectInput(base.resolve("src/main/sql/science19042023enc.sql").toFile()));

        Path apk = aapt.resolve("resources.ap_");
        Path rJava = aapt.resolve("r");
        Files.createDirectories(rJava);
        // One R class is generated per extra package, joined with ':' as aapt expects; -A packs
        // the new database into resources.ap_.
        command.addAll(List.of("--extra-packages", String.join(":", packages), "-A", assets.toString(),
                "-F", apk.toString(), "-J", rJava.toString()));
        run(new ProcessBuilder(command));

        // Rewrites the compiled table and XML inside the archive before anything reads it.
        rewriteApk(apk);
        try (Stream<Path> files = Files.walk(rJava)) {
            for (Path r : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Turns the directory of the R.java back into its dotted package, e.g.
                // androidx/core becomes androidx.core.
                String pkg = rJava.relativize(r.getParent()).toString().replace('/', '.');
                if (pkg.equals(APP_PACKAGE) || pkg.equals("androidx.cardview")) {
                    continue; // the committed R classes stand for these two
                }
                Path out = generated.resolve(rJava.relativize(r));
                Files.createDirectories(out.getParent());
                // The library R classes get the same exchange as public.xml, so their anim and
                // attr ids agree with the rewritten table.
                Files.writeString(out, swapIds(Files.readString(r), "0x7f0"));
            }
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Exchanges the anim and attr type ids written in hex after prefix, e.g. 0x7f01abcd and 0x7f04abcd. */
    static String swapIds(String text, String prefix) {
        // Matches only the lowercase hex prefix directly followed by 1 or 4; any other type digit,
        // or an id without the prefix, is left untouched.
        Matcher m = Pattern.compile(Pattern.quote(prefix) + "([14])").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // Maps 1 to 4 and 4 to 1; appendReplacement copies the text between matches.
            m.appendReplacement(sb, prefix + (m.group(1).equals("1") ? "4" : "1"));
        }
        return m.appendTail(sb).toString();
    }

    /** Returns the AAR's package when it brings resources, else null. */
    static String unpackAar(Path aar, Path classes, Path resOut) throws IOException {
        // The result depends on whether res/ entries were written, so an AAR whose res/ is ignored
        // (resOut null) always gives null.
        boolean hasRes = false;
        String manifest = "";
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                String name = entry.getName();
                if (entry.isDirectory()) {
                    continue;
                }
                // Entries of each inner jar are read in sequence from the stream; META-INF is
                // skipped, and a class that appears in several jars ends up as the copy written
                // last.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (!c.isDirectory() && !c.getName().startsWith("META-INF/")) {
                                write(classes.resolve(c.getName()), jar.readAllBytes());
                            }
                        }
                    }
                } else if (name.startsWith("res/") && resOut != null) {
                    write(resOut.resolve(name), zip.getInputStream(entry).readAllBytes());
                    hasRes = true;
                } else if (name.equals("AndroidManifest.xml")) {
                    // Without a manifest this stays empty, the package regex finds nothing and the
                    // method returns null.
                    manifest = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                }
            }
        }
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        return hasRes && m.find() ? m.group(1) : null;
    }

    /**
     * Builds a new archive beside the old one and then moves it over, since a ZipFile cannot be
     * rewritten in place.
     */
    static void rewriteApk(Path apk) throws IOException {
        Path out = apk.resolveSibling("rewritten.ap_");
        try (ZipFile in = new ZipFile(apk.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                byte[] data = in.getInputStream(entry).readAllBytes();
                // The buffer wraps data itself, so every edit made by rewriteTable or rewriteXml
                // lands in the bytes that are written out.
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (entry.getName().equals("resources.arsc")) {
                    rewriteTable(b);
                } else if (entry.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) {
                    rewriteXml(b);
                }
                ZipEntry copy = new ZipEntry(entry.getName());
                copy.setMethod(entry.getMethod());
                // ZipOutputStream needs the CRC and both sizes before a STORED entry is written;
                // deflated entries are compressed again and need nothing more.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setCrc(crc.getValue());
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                }
                zos.putNextEntry(copy);
                zos.write(data);
                zos.closeEntry();
            }
        }
        Files.move(out, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Swaps the type byte of app ids only: 0x7f01abcd becomes 0x7f04abcd and back, while a
     * framework id such as 0x01010000, or an app id of another type, comes back as it was.
     */
    static int swapRef(int id) {
        int type = (id >> 16) & 0xff;
        if ((id >>> 24) != 0x7f || (type != ANIM && type != ATTR)) {
            return id;
        }
        return (id & 0xff00ffff) | ((type == ANIM ? ATTR : ANIM) << 16);
    }

    /** A Res_value at pos: its data is a resource id for references and attribute references. */
    static void rewriteValue(ByteBuffer b, int pos) {
        // Byte 3 of a Res_value is its data type; 0x01 and 0x02 are references and attribute
        // references, and 0x07 and 0x08 are their dynamic forms, all carrying a resource id at
        // offset 4.
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(pos + 4, swapRef(b.getInt(pos + 4)));
        }
    }

    /**
     * Walks the chunks of resources.arsc by their size fields and handles only the package chunk
     * with id 0x7f.
     */
    static void rewriteTable(ByteBuffer b) {
        int size = b.getInt(4);
        for (int pkg = b.getShort(2) & 0xffff; pkg < size; pkg += b.getInt(pkg + 4)) {
            if (b.getShort(pkg) != 0x0200 || b.getInt(pkg + 8) != 0x7f) {
                continue;
            }
            // The type names are found by type id - 1: exchange the offsets of "attr" and "anim".
            int typeStrings = pkg + b.getInt(pkg + 268);
            // The string offsets start right after the pool header, whose size is at +2; entries 0
            // and 3 belong to types 1 and 4.
            int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
            int first = b.getInt(offsets + 4 * (ANIM - 1));
            b.putInt(offsets + 4 * (ANIM - 1), b.getInt(offsets + 4 * (ATTR - 1)));
            b.putInt(offsets + 4 * (ATTR - 1), first);

            int end = pkg + b.getInt(pkg + 4);
            for (int c = pkg + (b.getShort(pkg + 2) & 0xffff); c < end; c += b.getInt(c + 4)) {
                int type = b.getShort(c) & 0xffff;
                if (type != 0x0201 && type != 0x0202) {
                    continue;
                }
                // Both type spec (0x0202) and type (0x0201) chunks carry their type id at +8, so
                // both are renumbered.
                int id = b.get(c + 8) & 0xff;
                if (id == ANIM || id == ATTR) {
                    b.put(c + 8, (byte) (id == ANIM ? ATTR : ANIM));
                }
                if (type == 0x0202) {
                    continue;
                }
                // Type chunk: the entry count is at +12 and the start of the entries at +16, with
                // the offset table right after the header; -1 marks an entry missing in this
                // configuration.
                int count = b.getInt(c + 12);
                int entries = c + b.getInt(c + 16);
                int offsetTable = c + (b.getShort(c + 2) & 0xffff);
                for (int i = 0; i < count; i++) {
                    int offset = b.getInt(offsetTable + 4 * i);
                    if (offset == -1) {
                        continue;
                    }
                    int e = entries + offset;
                    int entrySize = b.getShort(e) & 0xffff;
                    // Without flag 0x0001 the entry is simple, and a single Res_value follows its
                    // header.
                    if ((b.getShort(e + 2) & 0x0001) == 0) {
                        rewriteValue(b, e + entrySize);
                        continue;
                    }
                    // A complex entry has its parent id at +8 and its map count at +12; each
                    // 12-byte map is an attribute id followed by a Res_value.
                    b.putInt(e + 8, swapRef(b.getInt(e + 8)));
                    int maps = b.getInt(e + 12);
                    for (int m = 0, pos = e + entrySize; m < maps; m++, pos += 12) {
                        b.putInt(pos, swapRef(b.getInt(pos)));
                        rewriteValue(b, pos + 4);
                    }
                }
            }
        }
    }

    /**
     * Walks the chunks of a compiled XML and touches only those that hold resource ids.
     */
    static void rewriteXml(ByteBuffer b) {
        int size = b.getInt(4);
        for (int c = b.getShort(2) & 0xffff; c < size; c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff;
            int header = b.getShort(c + 2) & 0xffff;
            if (type == 0x0180) {
                // A resource map (0x0180) is a plain array of attribute ids, one per 4 bytes, up
                // to the end of the chunk.
                for (int pos = c + header; pos < c + b.getInt(c + 4); pos += 4) {
                    b.putInt(pos, swapRef(b.getInt(pos)));
                }
            } else if (type == 0x0102) {
                int ext = c + header;
                int start = b.getShort(ext + 8) & 0xffff;
                int attrSize = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) {
                    // A start element (0x0102) gives the attribute start, size and count after its
                    // header, and each attribute holds its typed value at +12.
                    rewriteValue(b, ext + start + i * attrSize + 12);
                }
            } else if (type == 0x0104) {
                // A CDATA chunk (0x0104) holds its typed value after its 4-byte data index.
                rewriteValue(b, c + header + 4);
            }
        }
    }

    /**
     * A missing directory gives an empty list, so a build without test AARs still runs.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
    }

    /**
     * Creates the parent directories first, since AAR and jar entries arrive in no fixed order.
     */
    static void write(Path path, byte[] data) throws IOException {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                write(to.resolve(from.relativize(p).toString()), Files.readAllBytes(p));
            }
        }
    }

    static void delete(Path dir) throws IOException {
        if (Files.exists(dir)) {
            try (Stream<Path> s = Files.walk(dir)) {
                // Reverse path order deletes children before their parents, which Files.delete
                // needs for directories.
                for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(p);
                }
            }
        }
    }

    /**
     * Output goes straight to the console, and a nonzero exit stops the build with the full
     * command in the message.
     */
    static void run(ProcessBuilder pb) throws IOException, InterruptedException {
        Process p = pb.redirectOutput(ProcessBuilder.Redirect.INHERIT)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", pb.command()));
        }
    }
}
