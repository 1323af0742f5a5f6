/*
 * Turns the Maven inputs into what a JVM build of the Android app needs. The static base and
 * target are set at the start of main and read by aars, so main must set them before any helper
 * runs. AARs are unpacked first, and their res folders are patched by fixRes and
 * dropDuplicateAttrs, because the single aapt link needs every res folder in its final form.
 * writeLibraryR runs after aapt because it reads the R.txt that the link writes. deleteTree clears
 * generated and staged output before it is rebuilt.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) in generate-sources: the Android part of the build that
 * Gradle's Android plugin would do. Args: project dir, build dir, framework-res.apk, exclude list.
 * 1. Unzips each AAR that Maven lists, puts its classes on the class path (target/classes, test-only
 *    AARs in target/test-classes) and collects its res/ folder, rewritten where Debian's aapt v1 rejects it.
 * 2. Links src/main/res with the AARs' res in one aapt run (R.java, resources.ap_ with the assets).
 * 3. Writes each AAR package's R class with the field names of its R.txt and the values of that run.
 * 4. Writes Robolectric's test_config.properties and stages src/main/java less the exclude list.
 */
public class AndroidPrep {
    /**
     * Both are absolute paths set once from args; aars resolves its list file against target, so
     * calling it before main assigns target throws a NullPointerException.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        String frameworkRes = args[2];
        // The fourth argument holds paths relative to src/main/java, separated by whitespace; a
        // leading space yields an empty token, which the filter drops, so "  a/B.java c/D.java"
        // gives {a/B.java, c/D.java}.
        Set<String> excludes = Arrays.stream(args.length > 3 ? args[3].split("\\s+") : new String[0])
                .filter(s -> !s.isEmpty()).collect(Collectors.toSet());

        List<Path> mainAars = aars("aars-main.txt"), testAars = aars("aars-test.txt");
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path testClasses = Files.createDirectories(target.resolve("test-classes"));
        Map<String, Path> libraries = new LinkedHashMap<>(); // package -> R.txt
        List<Path> resDirs = new ArrayList<>();
        // Only the test list is walked, so an AAR is unpacked only if it appears there; one that
        // is also in the main list counts as main.
        for (Path aar : testAars) {
            boolean main = mainAars.contains(aar);
            // "foo-1.0.aar" unpacks to target/aar/foo-1.0.
            Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
            unzip(aar, dir);
            try (Stream<Path> jars = Files.walk(dir)) {
                for (Path jar : jars.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) {
                    unzip(jar, main ? classes : testClasses);
                }
            }
            // Test-only AARs give classes but no resources and no R class.
            if (!main) continue;
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                fixRes(res);
                resDirs.add(res);
            }
            Path rtxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            // A library gets an R class only if it has a non-empty R.txt and a manifest with a
            // package attribute; the first package="..." match names it.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) libraries.put(m.group(1), rtxt);
            }
        }

        Path gen = target.resolve("generated-sources/r");
        // Cleared so that R classes from libraries dropped since the last run do not stay on the
        // source path.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = Files.createDirectories(target.resolve("r-symbols"));
        Path apk = target.resolve("resources.ap_");
        // aapt takes the first match among several -S folders, so src/main/res, listed first,
        // overrides library resources; --auto-add-overlay lets the later folders add resources the
        // app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-J", gen.toString(), "-F", apk.toString(),
                "--output-text-symbols", symbols.toString(), "-S", base.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A failed link stops the build before any R class, config or staged source is written.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // --output-text-symbols wrote the app-wide R.txt into the symbols folder.
        writeLibraryR(libraries, symbols.resolve("R.txt"), gen);

        // Robolectric reads com/android/tools/test_config.properties from the test class path.
        Path config = Files.createDirectories(testClasses.resolve("com/android/tools"))
                .resolve("test_config.properties");
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.evrinix.watermakercam\n");

        Path src = base.resolve("src/main/java"), staged = target.resolve("staged-src");
        // Rebuilt from scratch, so a file newly added to the exclude list does not survive from an
        // earlier run.
        deleteTree(staged);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Backslashes become slashes so exclude entries written with '/' also match on
                // Windows.
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (excludes.contains(rel)) continue;
                Path to = staged.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    static List<Path> aars(String listFile) throws IOException {
        // The file holds paths joined by the platform path separator; an empty file gives an
        // empty, modifiable list.
        String text = Files.readString(target.resolve(listFile)).trim();
        if (text.isEmpty()) return new ArrayList<>();
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to) || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    // Files.copy reads the ZipInputStream only up to the end of the current entry.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites what Debian's aapt v1 (API 29 framework) rejects in newer AAR resources. */
    static void fixRes(Path res) throws IOException {
        // "values-v31" matches with 31 and its folder is deleted; "drawable-v21" is kept.
        Pattern newer = Pattern.compile(".*-v(\\d+)(-.*)?");
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(res)) {
            for (Path dir : dirs) {
                Matcher m = newer.matcher(dir.getFileName().toString());
                if (m.matches() && Integer.parseInt(m.group(1)) > 29) deleteTree(dir);
            }
        }
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                String xml = Files.readString(f), fixed;
                // In values folders, id and percentage dimen tags become item forms, and attrs
                // named android: lose their format. Elsewhere "@id/" becomes "@+id/", so a
                // reference also declares the id.
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    fixed = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<id name=\"([^\"]+)\"\\s*>[^<]*</id>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",
                                    "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>")
                            .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                            .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                    fixed = dropDuplicateAttrs(fixed);
                } else {
                    fixed = xml.replace("\"@id/", "\"@+id/");
                }
                // Only files whose text changed are rewritten.
                if (!fixed.equals(xml)) Files.writeString(f, fixed);
            }
        }
    }

    /**
     * Within each declare-styleable, only the first attr of each name is kept, together with the
     * whitespace before it. seen is reset for every block, so the same attr may appear in
     * different styleables. Text outside the blocks is copied as it is.
     */
    static String dropDuplicateAttrs(String xml) {
        Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(xml);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            Matcher a = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group());
            StringBuilder block = new StringBuilder();
            while (a.find()) a.appendReplacement(block, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(block);
            m.appendReplacement(out, Matcher.quoteReplacement(block.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    /** One R class per library package: its own R.txt's names, with the values of the app's link. */
    static void writeLibraryR(Map<String, Path> libraries, Path appSymbols, Path gen) throws IOException {
        // A line such as "int id foo 0x7f0a0001" is keyed "id foo"; the limit of 4 keeps an array
        // value such as "{ 0x1, 0x2 }" whole in the fourth part.
        Map<String, String> values = new HashMap<>(); // "type name" -> line
        for (String line : Files.readAllLines(appSymbols)) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], line);
        }
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            // aapt has already written the app's own R.java into gen.
            if (lib.getKey().equals("com.evrinix.watermakercam")) continue;
            // A TreeMap, so the nested type classes come out sorted by type name.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String known = values.get(p[1] + " " + p[2]);
                // Names from the library's R.txt that the app's link did not produce are left out.
                if (known == null) continue;
                String[] k = known.split(" ", 4);
                String value = k[3];
                // "{ 0x1, 0x2 }" becomes "new int[] { 0x1, 0x2 }".
                if (k[0].equals("int[]")) value = "new int[] " + value;
                types.computeIfAbsent(p[1], t -> new StringBuilder())
                        .append("    public static ").append(k[0]).append(' ').append(p[2])
                        .append(" = ").append(value).append(";\n");
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            types.forEach((type, fields) -> java.append("  public static final class ").append(type)
                    .append(" {\n").append(fields).append("  }\n"));
            java.append("}\n");
            Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            // Reverse order lists children before their parents, so every directory is empty when
            // it is deleted.
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
