// Runs inside Maven (gmavenplus-plugin, phase generate-sources, after Maven has resolved the
// test-scope dependencies). It does for Maven what the Android Gradle plugin does:
//   1. resolves the transitive graph of every <type>aar</type> dependency Gradle-style
//      (POM types ignored, highest version of each groupId:artifactId wins, ranges honoured),
//      fetching .aar or .jar for each node as the POM packaging says;
//   2. unpacks each AAR into target/aar/ and puts classes.jar (and libs/*.jar) on Maven's
//      compile and test class paths (as jar artifacts added to the project);
//   3. runs Debian's aapt2: R.java for the app package and its extra packages (same ids), a
//      resource apk (app + every library's res/, overlaid), R.txt; then an R class for every
//      library package, holding the symbols of that library's own R.txt with the app's ids;
//   4. writes com/android/tools/test_config.properties (Robolectric binary resources);
//   5. puts kotlin-parcelize-compiler where the pom's -Xplugin points.
// Before that it copies src/main/java, less the files named in android.excludedSources, to
// target/filtered-sources (the build's source directory), and adds stubs/ as a source root.
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency as AetherDependency
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.resolution.ArtifactRequest
import org.apache.maven.artifact.versioning.ComparableVersion
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper

long t0 = System.currentTimeMillis()
def props = project.properties
File base = project.basedir
File target = new File(project.build.directory)
File aarRoot = new File(target, 'aar')
File genDir = new File(target, 'generated-sources/aapt')
File androidDir = new File(target, 'android')
String aapt2 = props['android.aapt2'] ?: '/usr/lib/android-sdk/build-tools/debian/aapt2'   // Debian package aapt
File frameworkRes = new File(props['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk')
String appPackage = props['android.package']
List<String> extraPackages = (props['android.extraPackages'] ?: '').split(/[,:\s]+/).findAll { it }
File manifest = new File(base, props['android.manifest'] ?: 'src/main/AndroidManifest.xml')
File appRes = new File(base, props['android.res'] ?: 'src/main/res')
File appAssets = new File(base, props['android.assets'] ?: 'src/main/assets')

// ---- sources: src/main/java less the excluded files (one path a line, relative to src/main/java; '#' starts a comment)
File srcMain = new File(base, 'src/main/java')
File filtered = new File(project.build.sourceDirectory)
Set<String> excludedSources = new File(base, props['android.excludedSources'] ?: 'build-support/excluded-sources.txt').with { f ->
    f.isFile() ? f.readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } as Set : [] as Set }
filtered.deleteDir(); filtered.mkdirs()
int copied = 0
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
    String rel = srcMain.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (excludedSources.contains(rel)) return
    File g = new File(filtered, rel); g.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), g.toPath()); copied++
}
File stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
log.info("android-prepare: ${copied} source files, ${excludedSources.size()} left out")

def run = { List<String> cmd ->
    def p = new ProcessBuilder(cmd).directory(base).redirectErrorStream(true).start()
    String out = p.inputStream.text
    int rc = p.waitFor()
    if (rc != 0) throw new RuntimeException("failed (exit ${rc}): ${cmd.join(' ')}\n${out}")
    return out
}

// ---- 0. tools: Debian's aapt package (aapt + aapt2, Android 10) and Android 10 framework-res.apk
if (!new File(aapt2).canExecute() || !frameworkRes.isFile()) {
    log.info('android-prepare: installing Debian packages aapt android-framework-res')
    def inst = ['apt-get', 'install', '-y', '-q', '--no-install-recommends', 'aapt', 'android-framework-res']
    try { run(inst) } catch (Exception e) { run(['apt-get', 'update', '-q']); run(inst) }
}

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { ZipEntry e ->
            File f = new File(dest, e.name)
            if (!f.canonicalPath.startsWith(dest.canonicalPath + File.separator)) throw new RuntimeException("bad zip entry ${e.name} in ${zip}")
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            zf.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
        }
    }
}

// ---- 1. Gradle-style resolution of the android (aar) dependencies
RepositorySystem repoSystem = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
def rawSession = new DefaultRepositorySystemSession(session.repositorySession)
rawSession.setDependencyGraphTransformer(null)   // keep every version: we pick the highest, as Gradle does

def ga = { a -> "${a.groupId}:${a.artifactId}" as String }
def cmpVersions = { String x, String y -> new ComparableVersion(x) <=> new ComparableVersion(y) }

// forced versions: the project's <dependencyManagement> (like Gradle's strict/forced versions)
// groupId:artifactId pairs to leave out of the android graph (e.g. ones only on Google's repository)
Set<String> excludes = ((props['android.excludes'] ?: '').split(/[,\s]+/).findAll { it }) as Set
Map<String, String> forced = [:]
project.dependencyManagement?.dependencies?.each { d -> forced["${d.groupId}:${d.artifactId}" as String] = d.version }

// roots: the <type>aar</type> dependencies of the POM (declare them with a *:* exclusion so Maven
// itself does not try to resolve their - often untyped - transitive dependencies)
def rootsByScope = [compile: [], provided: [], runtime: [], test: []]
project.dependencies.findAll { it.type == 'aar' }.each { d ->
    rootsByScope[d.scope ?: 'compile'] << new AetherDependency(new AetherArtifact(d.groupId, d.artifactId, d.classifier ?: '', 'aar', d.version), 'compile')
}
Map<String, String> chosen = [:]            // ga -> version
Map<String, Boolean> typedAar = [:]         // ga -> some POM said <type>aar</type>
Map<String, DependencyNode> nodeByGav = [:]
Map<String, String> scopeOf = [:]           // ga -> maven scope for the class path
List<String> order = []                     // ga in BFS order (dependents first: aapt overlay order)
def collectRoots = { List roots, String scope ->
    if (!roots) return
    def root = repoSystem.collectDependencies(rawSession, new CollectRequest(roots, null, repos)).root
    // every node: record highest version per ga
    def seen = new HashSet()
    def walk
    walk = { DependencyNode n ->
        n.children.each { c ->
            def a = c.artifact
            String key = ga(a), gav = "${key}:${a.version}"
            if (excludes.contains(key)) return
            if (a.extension == 'aar') typedAar[key] = true
            nodeByGav.putIfAbsent(gav, c)
            if (!seen.add(gav)) return
            String v = forced[key] ?: a.version
            if (!forced[key] && chosen[key] && cmpVersions(chosen[key], v) > 0) v = chosen[key]
            chosen[key] = v
            walk(c)
        }
    }
    walk(root)
    // BFS over the chosen versions only
    def queue = new ArrayDeque(root.children.collect { ga(it.artifact) })
    def visited = new HashSet()
    while (queue) {
        String key = queue.poll()
        if (!visited.add(key)) continue
        if (!scopeOf.containsKey(key)) { scopeOf[key] = scope; order << key }
        def n = nodeByGav["${key}:${chosen[key]}"] ?: nodeByGav.find { k, v -> k.startsWith(key + ':') }?.value
        n?.children?.each { c -> if (!excludes.contains(ga(c.artifact))) queue.add(ga(c.artifact)) }
    }
}

['compile', 'provided', 'runtime', 'test'].each { scope -> collectRoots(rootsByScope[scope], scope) }

def pomPackaging = { String key, String v ->
    def (g, a) = key.split(':')
    File pom = new File(session.localRepository.basedir, "${g.replace('.', '/')}/${a}/${v}/${a}-${v}.pom")
    if (!pom.isFile()) return null
    try { return new groovy.xml.XmlSlurper(false, false).parse(pom).packaging.text() } catch (Exception e) { return null }
}
def resolveFile = { String key, String v, String ext ->
    def (g, a) = key.split(':')
    try { return repoSystem.resolveArtifact(session.repositorySession, new ArtifactRequest(new AetherArtifact(g, a, '', ext, v), repos, null)).artifact.file }
    catch (Exception e) { return null }
}

// Kotlin-multiplatform roots (e.g. androidx.annotation:annotation:1.6+, androidx.collection 1.3+):
// their jar holds no classes; Gradle follows the .module file's "available-at" to the -jvm/-android
// artifact. Do the same, and collect that artifact's dependencies too.
Set<String> redirected = new HashSet<>()
boolean more = true
while (more) {
    more = false
    for (String key : new ArrayList<String>(order)) {
        if (redirected.contains(key) || typedAar[key]) continue
        String v = chosen[key]
        def (g, a) = key.split(':')
        File pom = new File(session.localRepository.basedir, "${g.replace('.', '/')}/${a}/${v}/${a}-${v}.pom")
        if (!pom.isFile() || !pom.getText('UTF-8').contains('published-with-gradle-metadata')) continue
        File jar = resolveFile(key, v, 'jar')
        boolean hasClasses = jar != null && new ZipFile(jar).withCloseable { zf -> zf.entries().any { it.name.endsWith('.class') } }
        if (hasClasses) continue
        File mod = resolveFile(key, v, 'module')
        if (mod == null) continue
        def variants = new groovy.json.JsonSlurper().parse(mod).variants
        def pick = ['androidJvm', 'jvm'].findResult { pt -> variants.find { it.'available-at' && it.attributes?.'org.jetbrains.kotlin.platform.type' == pt && it.attributes?.'org.gradle.usage' == 'java-runtime' } }
        redirected << key
        if (pick) {
            def at = pick.'available-at'
            log.info("android-prepare: ${key}:${v} -> ${at.group}:${at.module}:${at.version} (Gradle module metadata)")
            collectRoots([new AetherDependency(new AetherArtifact(at.group, at.module, '', 'jar', at.version), 'compile')], scopeOf[key])
            more = true
        }
    }
}

// Maven's own resolved artifacts (plain jars, and AARs that Maven resolved itself, e.g. Robolectric's)
Set allArtifacts = new LinkedHashSet(project.artifacts)
Map<String, Object> mavenByGa = [:]
allArtifacts.each { mavenByGa[ga(it)] = it }
// maven-resolved AARs also need unpacking (e.g. androidx.test:monitor brought by Robolectric)
allArtifacts.findAll { it.type == 'aar' && !scopeOf.containsKey(ga(it)) }.each { a ->
    chosen[ga(a)] = a.version; typedAar[ga(a)] = true; scopeOf[ga(a)] = a.scope; order << ga(a)
}

def libs = []   // [key, version, scope, dir, pkg, res, rtxt]
def added = []
def makeArtifact = { String key, String v, String scope, String classifier, File f ->
    def (g, a) = key.split(':')
    def h = new DefaultArtifactHandler('jar'); h.addedToClasspath = true; h.language = 'java'; h.extension = 'jar'
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', classifier, h)
    art.file = f
    return art
}
def scopeRank = [compile: 0, provided: 1, runtime: 2, test: 3]
order.each { String key ->
    if (redirected.contains(key)) return
    String v = chosen[key]
    String scope = scopeOf[key]
    def m = mavenByGa[key]
    if (m != null && m.type != 'aar') {
        // also on Maven's own class path: keep the higher version and the wider scope
        if (cmpVersions(m.version, v) >= 0) {
            if (scopeRank[scope] < scopeRank[m.scope] && m.scope != 'provided') m.scope = scope
            return
        }
        allArtifacts.remove(m)
    }
    boolean isAar = typedAar[key] || pomPackaging(key, v) == 'aar'
    File f = resolveFile(key, v, isAar ? 'aar' : 'jar') ?: resolveFile(key, v, isAar ? 'jar' : 'aar')
    if (f == null) throw new RuntimeException("android-prepare: cannot resolve ${key}:${v} as aar or jar")
    if (!f.name.endsWith('.aar')) { added << makeArtifact(key, v, scope, null, f); return }
    File dir = new File(aarRoot, "${key.replace(':', '__')}__${v}")
    File stamp = new File(dir, '.unpacked')
    if (!stamp.isFile() || stamp.text != f.path + ':' + f.length()) {
        dir.deleteDir(); dir.mkdirs(); unzip(f, dir); stamp.text = f.path + ':' + f.length()
    }
    File cj = new File(dir, 'classes.jar')
    if (cj.isFile()) added << makeArtifact(key, v, scope, 'aar-classes', cj)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort { it.name }?.eachWithIndex { File j, int i ->
        added << makeArtifact(key, v, scope, "aar-libs${i}", j)
    }
    File mf = new File(dir, 'AndroidManifest.xml')
    String pkg = mf.isFile() ? new groovy.xml.XmlSlurper(false, false).parse(mf).@package.text() : null
    File res = new File(dir, 'res')
    libs << [key: key, version: v, scope: scope, dir: dir, pkg: pkg,
             res: (res.isDirectory() && res.listFiles().length > 0) ? res : null,
             rtxt: new File(dir, 'R.txt')]
}
allArtifacts.removeAll { it.type == 'aar' }
allArtifacts.addAll(added)
project.setResolvedArtifacts(allArtifacts)
log.info("android-prepare: ${libs.size()} AARs, ${added.size()} jars added to the class path (${System.currentTimeMillis() - t0} ms)")
new File(androidDir, 'classpath.txt').with { parentFile.mkdirs(); text = allArtifacts.collect { "${it.groupId}:${it.artifactId}:${it.version}:${it.scope}:${it.type}:${it.classifier ?: ''} ${it.file}" }.join('\n') + '\n' }

// ---- 3. aapt2 (Debian's build-tools 29/Android 10): compile each res folder, link them as
//         overlays (deepest library first, the app last), write R.java for the app package and
//         its extra packages (same ids), the resource apk and R.txt.
//         Library res/ is first made linkable against the API-29 framework-res.apk:
//         folders qualified -vNN with NN > 29 are dropped, aapt2 <macro>s (newer than this aapt2)
//         are expanded, android: attributes unknown to framework-res are removed.
int fwApi = (props['android.frameworkApi'] ?: '29') as int
genDir.deleteDir(); genDir.mkdirs(); androidDir.mkdirs()
File fwAttrsFile = new File(androidDir, 'framework-attrs.txt')
if (!fwAttrsFile.isFile()) {
    def attrs = new TreeSet<String>()
    run([aapt2, 'dump', 'resources', frameworkRes.path]).eachLine { l -> def m = l =~ /^\s*resource 0x01[0-9a-f]{6} attr\/(\w+)/; if (m) attrs << m[0][1] }
    fwAttrsFile.text = attrs.join('\n') + '\n'
}
Set<String> fwAttrs = fwAttrsFile.readLines() as Set
def resLibs = libs.findAll { it.res && it.scope != 'test' }
// macros of every library (aapt2 >= 31 feature): name -> value
Map<String, String> macros = [:]
resLibs.each { l -> l.res.eachFileRecurse { File f -> if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
    def t = f.getText('UTF-8'); if (t.contains('<macro')) (t =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() } } } }
def unknownAndroidAttr = { String n -> !fwAttrs.contains(n) }
def sanitize = { String t ->
    String o = t
    if (o.contains('<macro')) o = o.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
    int guard = 0
    while (o.contains('@macro/') && guard++ < 5) o = o.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros[n] ?: all }
    o = o.replaceAll(/\s*<attr\s+name="android:(\w+)"\s*\/>/) { all, n -> unknownAndroidAttr(n) ? '' : all }
    o = o.replaceAll(/(?s)\s*<item\s+name="android:(\w+)"\s*>.*?<\/item>/) { all, n -> unknownAndroidAttr(n) ? '' : all }
    o = o.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> (n in ['name', 'type', 'color', 'alpha', 'state_pressed'] || !unknownAndroidAttr(n)) ? all : '' }
    return o
}
File compiledDir = new File(androidDir, 'compiled'); compiledDir.mkdirs()
File sanRoot = new File(androidDir, 'res'); sanRoot.mkdirs()
long ta = System.currentTimeMillis()
List<File> flats = []   // in overlay order: deepest library first, app last
resLibs.reverse().each { l ->
    String id = l.dir.name
    File out = new File(compiledDir, id + '.zip')
    File stamp = new File(compiledDir, id + '.stamp')
    String key = l.dir.path + ':' + fwApi + ':' + macros.size() + ':' + fwAttrs.size()
    if (!out.isFile() || !stamp.isFile() || stamp.text != key) {
        File san = new File(sanRoot, id); san.deleteDir(); san.mkdirs()
        l.res.eachDir { File d ->
            def q = d.name =~ /-v(\d+)(?:$|-)/
            if (q && (q[0][1] as int) > fwApi) return
            File sd = new File(san, d.name); sd.mkdirs()
            d.eachFile { File f ->
                File g = new File(sd, f.name)
                if (f.name.endsWith('.xml')) {
                    String t = f.getText('UTF-8'); String s = sanitize(t)
                    g.setText(s, 'UTF-8')
                } else {
                    java.nio.file.Files.copy(f.toPath(), g.toPath())
                }
            }
        }
        run([aapt2, 'compile', '--legacy', '--dir', san.path, '-o', out.path])
        stamp.text = key
    }
    flats << out
}
File appFlat = new File(compiledDir, 'app.zip'); appFlat.delete()
if (appRes.isDirectory()) { run([aapt2, 'compile', '--dir', appRes.path, '-o', appFlat.path]); flats << appFlat }
File apk = new File(androidDir, 'resources.ap_')
File rTxt = new File(androidDir, 'R.txt')
List<String> cmd = [aapt2, 'link', '-o', apk.path, '-I', frameworkRes.path, '--manifest', manifest.path,
                    '--java', genDir.path, '--output-text-symbols', rTxt.path, '--auto-add-overlay', '--no-version-vectors']
if (extraPackages) cmd += ['--extra-packages', extraPackages.join(':')]
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
flats.each { cmd += ['-R', it.path] }
String aaptOut = run(cmd)
if (aaptOut.trim()) log.debug(aaptOut)
log.info("android-prepare: aapt2 compiled+linked ${resLibs.size()} library res folders + app in ${System.currentTimeMillis() - ta} ms")

project.addCompileSourceRoot(genDir.path)

// R classes for library packages: each library's own R.txt symbols, with the app's ids
Map<String, Map> symbols = [:]
rTxt.eachLine { line ->
    def m = line =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/
    if (m) symbols["${m[0][2]}/${m[0][3]}" as String] = [jtype: m[0][1], type: m[0][2], name: m[0][3], value: m[0][4]]
}
def own = ([appPackage] + extraPackages) as Set
int rCount = 0, missing = 0
libs.findAll { it.pkg && !own.contains(it.pkg) && it.scope != 'test' }.groupBy { it.pkg }.each { String pkg, ls ->
    def wanted = new LinkedHashMap<String, String>()
    boolean haveRtxt = false
    ls.each { l ->
        if (l.rtxt.isFile()) {
            haveRtxt = true
            l.rtxt.eachLine { line -> def m = line =~ /^(int\[\]|int) (\w+) (\w+) /; if (m) wanted[("${m[0][2]}/${m[0][3]}" as String)] = m[0][1] }
        }
    }
    def syms
    if (haveRtxt) {
        if (wanted.isEmpty()) return
        // symbols that the linked resources lack (dropped -v30+ folders, android: attributes unknown
        // to the API-29 framework, stale entries of a library's R.txt) still get a field, so that
        // library code fails only if it really uses them: a styleable index S_android_X aliases S_X
        // when that exists (e.g. ColorStateListItem_android_lStar -> ColorStateListItem_lStar),
        // other indices are -1, ids 0, arrays empty.
        syms = wanted.keySet().collect { String k ->
            if (symbols[k]) return symbols[k]
            missing++
            def (type, name) = k.split('/')
            def m = name =~ /^(\w+?)_android_(\w+)$/
            if (type == 'styleable' && m && symbols["styleable/${m[0][1]}_${m[0][2]}" as String]) return symbols["styleable/${m[0][1]}_${m[0][2]}" as String] + [name: name]
            if (wanted[k] == 'int[]') return [jtype: 'int[]', type: type, name: name, value: '{}']
            return [jtype: 'int', type: type, name: name, value: type == 'styleable' ? '-1' : '0']
        }
    } else {
        if (!ls.any { it.res }) return
        syms = symbols.values()
    }
    StringBuilder sb = new StringBuilder("/* generated by android-prepare.groovy from R.txt */\npackage ${pkg};\n\npublic final class R {\n  private R() {}\n")
    syms.groupBy { it.type }.each { String type, List tsyms ->
        sb << "  public static final class ${type} {\n    private ${type}() {}\n"
        tsyms.each { s -> sb << "    public static final ${s.jtype} ${s.name} = ${s.value};\n" }
        sb << '  }\n'
    }
    sb << '}\n'
    File out = new File(genDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs(); out.text = sb.toString(); rCount++
}
log.info("android-prepare: R classes for ${own.size()} own + ${rCount} library packages" + (missing ? " (${missing} library symbols not in the linked resources: placeholders)" : ''))

// ---- 4. Robolectric: binary resources (keys read by org.robolectric.internal.DefaultManifestFactory)
File tc = new File(target, 'test-classes/com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
def tcp = new Properties()
tcp.setProperty('android_merged_manifest', manifest.absolutePath)
tcp.setProperty('android_resource_apk', apk.absolutePath)
tcp.setProperty('android_custom_package', appPackage)
tc.withWriter('UTF-8') { tcp.store(it, 'written by android-prepare.groovy') }

// ---- 5. kotlin-parcelize-compiler (for -Xplugin) is built for kotlin-compiler-embeddable
//         (com.intellij relocated to org.jetbrains.kotlin.com.intellij). kotlin-maven-plugin 2.2.x
//         compiles in the Kotlin daemon with the embeddable compiler: use the jar as it is.
//         Older kotlin-maven-plugin (2.0.x) runs the unshaded kotlin-compiler: set
//         android.parcelize.unshade=true to get a copy with the relocation undone.
String kv = props['kotlin.version']
File pc = new File(session.localRepository.basedir, "org/jetbrains/kotlin/kotlin-parcelize-compiler/${kv}/kotlin-parcelize-compiler-${kv}.jar")
File pcOut = new File(target, 'kotlin-plugins/kotlin-parcelize-compiler.jar')
boolean unshade = (props['android.parcelize.unshade'] ?: 'false') == 'true'
if (!pc.isFile()) throw new RuntimeException('android-prepare: missing ' + pc)
if (!unshade) { pcOut.parentFile.mkdirs(); java.nio.file.Files.copy(pc.toPath(), pcOut.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING) }
else if (!pcOut.isFile() || pcOut.lastModified() < pc.lastModified()) {
    pcOut.parentFile.mkdirs()
    def remapper = new Remapper() {
        @Override String map(String n) { n.startsWith('org/jetbrains/kotlin/com/intellij/') ? n.substring('org/jetbrains/kotlin/'.length()) : n }
    }
    new ZipFile(pc).withCloseable { zf ->
        new ZipOutputStream(pcOut.newOutputStream()).withCloseable { zos ->
            zf.entries().each { ZipEntry e ->
                if (e.directory) return
                byte[] b = zf.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    def cw = new ClassWriter(0)
                    new ClassReader(b).accept(new ClassRemapper(cw, remapper), 0)
                    b = cw.toByteArray()
                }
                zos.putNextEntry(new ZipEntry(e.name)); zos.write(b); zos.closeEntry()
            }
        }
    }
}
log.info("android-prepare: done in ${System.currentTimeMillis() - t0} ms")
