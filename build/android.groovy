// Executed by gmavenplus-plugin inside the Maven build. `mode` comes from the execution's <properties>:
//  mode=classes   (module android-libs): unpack classes.jar + libs/*.jar of every non-test AAR dependency into
//                 target/classes, so this module's output dir becomes the compile/test classpath entry that the
//                 reactor hands to the app module (kotlinc, kapt, javac and surefire all see plain classes).
//  mode=resources (module app): extract res/ + assets/ + AndroidManifest.xml of every AAR (transitively via
//                 android-libs) to target/aar/<groupId>-<artifactId>/, rewrite aapt2-only syntax to aapt1 syntax,
//                 then run Debian's aapt (v1) once over app + library resources -> target/resources.ap_ plus
//                 R.java for the app package (target/generated-sources/r) and, via --extra-packages, for each library
//                 package whose code uses its own R (moved to target/generated-sources/r-libs, compiled by javac only).
//                 Test-scoped AARs (e.g. androidx.test:monitor from Robolectric) are unpacked into target/test-classes.
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

def b = project.build
def target = new File(b.directory)
def pkgOf = { String xml -> def x = (xml =~ /(?s)<manifest\b[^>]*?\bpackage\s*=\s*"([^"]+)"/); x.find() ? x.group(1) : null }

// Copies a jar's entries into dir (dir == null: only scan). Returns true if some class mentions "<pkg path>/R$".
// A library's own R classes (if a badly built AAR ships them) are skipped: the app build generates them with aapt.
def unpackJar = { InputStream jarIn, File dir, String rRef ->
    boolean usesR = false
    def zin = new ZipInputStream(jarIn)
    def e
    while ((e = zin.nextEntry) != null) {
        def n = e.name
        if (e.directory || n == 'module-info.class' || n.startsWith('META-INF/versions/') ||
                n ==~ /META-INF\/[^\/]+\.(SF|RSA|DSA|EC|MF)/) continue
        if (rRef && (n == rRef[0..-2] + '.class' || (n.startsWith(rRef) && n.endsWith('.class')))) continue
        byte[] bytes = zin.readAllBytes()
        if (rRef && !usesR && n.endsWith('.class') && new String(bytes, 'ISO-8859-1').contains(rRef)) usesR = true
        if (dir) { def f = new File(dir, n); f.parentFile.mkdirs(); f.bytes = bytes }
    }
    return usesR
}
def isJar = { String n -> n == 'classes.jar' || n ==~ /libs\/[^\/]+\.jar/ }
def aars = project.artifacts.findAll { it.type == 'aar' }

if (mode == 'classes') {
    def out = new File(b.outputDirectory)
    aars.findAll { it.scope != 'test' }.each { a ->
        new ZipFile(a.file).withCloseable { z ->
            def me = z.getEntry('AndroidManifest.xml')
            def pkg = me ? pkgOf(z.getInputStream(me).getText('UTF-8')) : null
            def rRef = pkg ? pkg.replace('.', '/') + '/R$' : null
            z.entries().findAll { isJar(it.name) }.each { e -> z.getInputStream(e).withCloseable { unpackJar(it, out, rRef) } }
        }
    }
    log.info("Unpacked classes of ${aars.size()} AARs into ${out}")
    return
}

// ---------------- mode == 'resources' ----------------
def aarRoot = new File(target, 'aar')
def rDir = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def mergedAssets = new File(target, 'merged-assets')
def root = project.basedir.parentFile
def manifest = new File(root, 'src/main/AndroidManifest.xml')
def appRes = new File(root, 'src/main/res')
def stubRes = new File(root, 'stubs/android/res')
def appAssets = new File(root, 'src/main/assets')
// Packages of the project's own sources (and stand-ins) that read their own R: same ids, compiled with the app's R.
def ownPkgs = ['com.lh.base', 'com.lh.compat', 'com.necer']

// Sources: all of src/main/java less the files in build/excluded.txt, plus the stand-ins of
// stubs/android/java, staged into target/staged-src (kotlin-maven-plugin has no excludes).
def staged = new File(target, 'staged-src')
staged.deleteDir(); staged.mkdirs()
def excluded = new File(root, 'build/excluded.txt').readLines('UTF-8').collect { it.trim() }.findAll { it && !it.startsWith('#') } as Set
[new File(root, 'src/main/java'), new File(root, 'stubs/android/java')].findAll { it.isDirectory() }.each { src ->
    src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def rel = src.toPath().relativize(f.toPath()).toString()
        if (excluded.contains(rel)) return
        def out = new File(staged, rel); out.parentFile.mkdirs(); out.bytes = f.bytes
    }
}
def aapt = project.properties['aapt.executable'] ?: 'aapt'
def frameworkRes = project.properties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
def appPkg = pkgOf(manifest.getText('UTF-8'))

// aapt1 rejects a few aapt2-era constructs found in AndroidX AARs; rewrite them to exact aapt1 equivalents.
def sanitize = { File resDir ->
    if (!resDir.isDirectory()) return
    resDir.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.getText('UTF-8'); def o = t
        if (f.parentFile.name.startsWith('values')) {
            // <id name="x"/>  ->  <item type="id" name="x"/>          (lifecycle >= 2.3, savedstate >= 1.1)
            t = t.replaceAll(/<id(\s)/, '<item type="id"$1').replace('</id>', '</item>')
            // <attr name="android:alpha" format="float"/> inside declare-styleable -> drop format (constraintlayout 2.x)
            t = t.replaceAll(/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)/, '$1$2')
            t = t.replaceAll(/(<attr\b[^>]*\bname="android:[^"]*"[^>]*?)\s+format="[^"]*"/, '$1')
        } else {
            // forward references to ids declared later in the same layout (material 1.4 time picker layouts)
            t = t.replace('="@id/', '="@+id/')
        }
        if (t != o) f.setText(t, 'UTF-8')
    }
}

def resDirs = [], assetDirs = [], extraPkgs = new LinkedHashSet<String>()
aarRoot.deleteDir()
aars.each { a ->
    if (a.scope == 'test') {   // e.g. androidx.test:monitor needed by Robolectric at runtime
        new ZipFile(a.file).withCloseable { z ->
            z.entries().findAll { isJar(it.name) }.each { e -> z.getInputStream(e).withCloseable { unpackJar(it, new File(b.testOutputDirectory), null) } }
        }
        return
    }
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}")
    dir.mkdirs()
    boolean usesR = false
    String pkg = null
    new ZipFile(a.file).withCloseable { z ->
        def me = z.getEntry('AndroidManifest.xml')
        if (me) { def mf = new File(dir, 'AndroidManifest.xml'); mf.bytes = z.getInputStream(me).bytes; pkg = pkgOf(mf.getText('UTF-8')) }
        def rRef = pkg ? pkg.replace('.', '/') + '/R$' : null
        z.entries().each { e ->
            if (e.directory) return
            if (isJar(e.name)) {
                z.getInputStream(e).withCloseable { if (unpackJar(it, null, rRef)) usesR = true }
            } else if (e.name.startsWith('res/') || e.name.startsWith('assets/')) {
                def f = new File(dir, e.name); f.parentFile.mkdirs(); f.bytes = z.getInputStream(e).bytes
            }
        }
    }
    def res = new File(dir, 'res')
    sanitize(res)
    def hasRes = res.isDirectory() && res.list().length > 0
    if (hasRes) resDirs << res
    def assets = new File(dir, 'assets')
    if (assets.isDirectory() && assets.list().length > 0) assetDirs << assets
    if (pkg && pkg != appPkg && usesR) extraPkgs << pkg
    log.debug("aar ${a.groupId}:${a.artifactId}:${a.version} package=${pkg} res=${hasRes} usesOwnR=${usesR}")
}

// aapt1 takes a single -A: merge library assets, then app assets on top.
mergedAssets.deleteDir()
(assetDirs + [appAssets]).findAll { it.isDirectory() }.each { src ->
    src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def out = new File(mergedAssets, src.toPath().relativize(f.toPath()).toString()); out.parentFile.mkdirs(); out.bytes = f.bytes
    }
}

rDir.deleteDir(); rDir.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay',
           '-M', manifest.path, '-I', frameworkRes, '-J', rDir.path, '-F', apk.path,
           '--output-text-symbols', target.path]
([appRes, stubRes] + resDirs).findAll { it.isDirectory() }.each { cmd += ['-S', it.path] }   // leftmost -S wins on conflicts
if (mergedAssets.isDirectory()) cmd += ['-A', mergedAssets.path]
cmd += ['--extra-packages', (ownPkgs + extraPkgs).join(':')]
new File(target, 'aapt-command.txt').text = cmd.join(' ') + '\n'
log.info("aapt: app + ${resDirs.size()} AAR res dirs; R.java for ${appPkg} + ${extraPkgs.size()} library packages (${target}/aapt-command.txt)")
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
proc.inputStream.eachLine { log.info("aapt: " + it) }
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed, see ${target}/aapt-command.txt")
// Library R classes are referenced only from library bytecode, never from app sources. Keep them out of the project's
// compile source roots (kapt/kotlinc would parse ~2 MB of Java per package); the app pom compiles r-libs in a separate
// maven-compiler-plugin execution (compile-library-r).
def rLibsDir = new File(target, 'generated-sources/r-libs')
rLibsDir.deleteDir()
extraPkgs.each { p ->
    def rel = p.replace('.', '/') + '/R.java'
    def dst = new File(rLibsDir, rel); dst.parentFile.mkdirs()
    new File(rDir, rel).renameTo(dst)
}
project.addCompileSourceRoot(rDir.path)
new File(target, 'tmp').mkdirs()   // java.io.tmpdir of the test JVM (Robolectric extracts fonts/ICU data there)
