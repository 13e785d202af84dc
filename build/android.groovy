// The Android steps of the Maven build, run by gmavenplus (see pom.xml): collects the graph of the libraries in
// android.libraries, unpacks each AAR and puts its classes.jar and libs/*.jar on the class paths, links the
// resources with Debian's aapt2, writes the R classes, the merged manifest and Robolectric's
// test_config.properties, then compiles the Kotlin sources (javac follows, in Maven's compile phase).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.versioning.VersionRange
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyCollectionException
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.Exclusion
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.DependencyRequest
import groovy.xml.XmlNodePrinter
import groovy.xml.XmlParser
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def props = project.properties
def words = { String s -> (s ?: '').trim().split(/\s+/).findAll { it } }
def repoSystem = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
def android = new File('/usr/share/android-framework-res/framework-res.apk')

def run = { List<String> cmd, File dir = base ->
    def p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd.take(3).join(' ')} … failed:\n$out")
    out
}
def resolve = { String g, String a, String ext, String v ->
    repoSystem.resolveArtifact(session.repositorySession,
            new ArtifactRequest(new DefaultArtifact(g, a, ext, v), repos, null)).artifact.file
}
def unzip = { File zip, File dir ->
    if (dir.exists()) return dir
    def tmp = new File(dir.path + '.tmp'); tmp.deleteDir()
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(tmp, e.name)
            if (e.directory) f.mkdirs() else { f.parentFile.mkdirs(); f.withOutputStream { it << z.getInputStream(e) } }
        }
    }
    tmp.renameTo(dir)
    dir
}
def excluded = {
    def cfg = project.build.pluginsAsMap['org.apache.maven.plugins:maven-compiler-plugin'].configuration
    (cfg?.getChild('excludes')?.children?.collect { it.value.trim().replace('$$', '$') } ?: []) as Set
}()
def sources = { List<File> roots ->
    roots.findAll { it.exists() }.collectMany { root ->
        def list = []
        root.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            def rel = root.toPath().relativize(f.toPath()).toString()
            if ((f.name.endsWith('.kt') || f.name.endsWith('.java')) && !excluded.contains(rel)) list << f
        }
        list
    }
}
def kotlinc = { List<File> srcs, List<String> classpath, File out, List<String> extra ->
    def compiler = repoSystem.resolveDependencies(session.repositorySession, new DependencyRequest(new CollectRequest(
            new Dependency(new DefaultArtifact("org.jetbrains.kotlin:kotlin-compiler-embeddable:${props['kotlin.version']}"), 'runtime'),
            repos), null)).artifactResults*.artifact*.file
    out.mkdirs()
    new File(target, 'kotlinc.cp').text = compiler*.path.join(File.pathSeparator)
    def args = new File(target, "kotlinc-${out.name}.args")
    args.text = ([ '-d', out.path, '-classpath', classpath.join(File.pathSeparator), '-no-stdlib', '-no-reflect',
                   '-jvm-target', '1.8', '-Xskip-metadata-version-check', '-nowarn',
                   // android-all carries android.annotation.Nullable where the SDK's stubs are only advisory
                   '-Xnullability-annotations=@android.annotation:warn' ] + extra + srcs*.path)
            .collect { '"' + it.replace('\\', '\\\\').replace('"', '\\"') + '"' }.join('\n')
    log.info("kotlinc: ${srcs.count { it.name.endsWith('.kt') }} Kotlin files -> $out")
    run(['java', '-Xmx3g', '-cp', compiler*.path.join(File.pathSeparator),
         'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args.path])
}

// 1. Libraries: collect the graph (declared versions win), resolve each artifact as aar, else jar.
def exclusions = words(props['android.exclusions']).collect { def (g, a) = it.split(':'); new Exclusion(g, a, '*', '*') }
def declared = words(props['android.libraries']).collect { new Dependency(new DefaultArtifact(it), 'compile', false, exclusions) }
def graph
try {
    graph = repoSystem.collectDependencies(session.repositorySession, new CollectRequest(declared, declared, repos)).root
} catch (DependencyCollectionException e) {
    throw new RuntimeException("collecting the Android libraries failed: ${e.result.exceptions*.message}", e)
}
def pinned = declared.collectEntries { ["${it.artifact.groupId}:${it.artifact.artifactId}", it.artifact.version] }
def nodes = [:] as LinkedHashMap   // ga -> version: the declared one, else the highest in the graph
def walk
walk = { node -> node.children.each { c ->
    walk(c)
    def a = c.artifact; def ga = "${a.groupId}:${a.artifactId}"
    def v = pinned[ga] ?: [nodes[ga], a.version].findAll { it }.max { new ComparableVersion(it) }
    nodes.remove(ga); nodes[ga] = v
} }
walk(graph)
def libraries = []   // [ga, version, aar dir or null, jars]
nodes.each { ga, v ->
    def (g, id) = ga.split(':')
    def a = [groupId: g, artifactId: id, version: v]
    File file
    try { file = resolve(g, id, 'aar', v) } catch (e) { file = resolve(g, id, 'jar', v) }
    if (file.name.endsWith('.aar')) {
        def dir = unzip(file, new File(target, "aar/${a.artifactId}-${a.version}"))
        def jars = ([new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])).findAll { it.exists() }
        libraries << [ga, a.version, dir, jars]
    } else libraries << [ga, a.version, null, [file]]
}

// The project's own artifacts: an AAR among them (Robolectric brings some) is replaced by its classes.
def handler = new DefaultArtifactHandler('jar'); handler.addedToClasspath = true
def mavenArtifact = { String ga, String v, String scope, String classifier, File f ->
    def (g, a) = ga.split(':')
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, VersionRange.createFromVersion(v), scope, 'jar', classifier, handler)
    art.file = f; art.resolved = true; art
}
def artifacts = new LinkedHashSet()
def testAars = []
project.artifacts.each { a ->
    def ga = "${a.groupId}:${a.artifactId}"
    if (libraries.any { it[0] == ga }) return          // the Android libraries' versions win
    if (a.type == 'aar' || a.file?.name?.endsWith('.aar')) {
        def dir = unzip(a.file, new File(target, "aar/${a.artifactId}-${a.version}"))
        testAars << dir
        new File(dir, 'classes.jar').with { if (it.exists()) artifacts << mavenArtifact(ga, a.version, a.scope, null, it) }
    } else artifacts << a
}
libraries.each { ga, v, dir, jars ->
    jars.eachWithIndex { f, i -> artifacts << mavenArtifact(ga, v, 'compile', i == 0 ? null : f.name - '.jar', f) }
}
project.resolvedArtifacts = artifacts
project.artifacts = artifacts

// 2. Manifest: the app's, with each library's permissions and <application> children merged in.
def pkg = props['android.package']
def merged = new File(target, 'android/AndroidManifest.xml')
merged.parentFile.mkdirs()
def parser = { File f -> def xp = new XmlParser(false, false); xp.parse(f) }
def manifest = parser(new File(base, 'src/main/AndroidManifest.xml'))
def app = manifest.application[0] ?: manifest.appendNode('application')
def named = { node -> node.attributes().find { k, v -> k.toString().endsWith('name') }?.value }
def stripTools = { node -> node.depthFirst().each { n -> if (n instanceof Node) n.attributes().keySet().removeAll { it.toString().startsWith('tools:') } } }
libraries.findAll { it[2] }.each { ga, v, dir, jars ->
    def lm = new File(dir, 'AndroidManifest.xml')
    if (!lm.exists()) return
    def lib = parser(lm)
    stripTools(lib)
    lib.children().findAll { it instanceof Node && it.name().toString().startsWith('uses-permission') }.each { p ->
        if (!manifest.children().any { it instanceof Node && it.name() == p.name() && named(it) == named(p) }) manifest.append(p)
    }
    lib.application[0]?.children()?.each { c ->
        if (!(c instanceof Node)) return
        if (!app.children().any { it instanceof Node && it.name() == c.name() && named(it) == named(c) }) app.append(c)
    }
}
if (!manifest.'uses-sdk') manifest.children().add(0, new Node(null, 'uses-sdk', ['android:minSdkVersion': '21', 'android:targetSdkVersion': '34']))
def writer = new StringWriter()
writer << '<?xml version="1.0" encoding="utf-8"?>\n'
def printer = new XmlNodePrinter(new PrintWriter(writer)); printer.preserveWhitespace = true; printer.print(manifest)
merged.text = writer.toString().replace('${applicationId}', pkg)

// 3. Resources: each library's res compiled once, the app's each build, linked together, app last.
def res = new File(target, 'android'); def flats = []
libraries.findAll { it[2] && new File(it[2], 'res').exists() }.each { ga, v, dir, jars ->
    def flat = new File(target, "aar/${dir.name}.flat.zip")
    if (!flat.exists()) run(['aapt2', 'compile', '--dir', new File(dir, 'res').path, '-o', flat.path])
    flats << flat
}
def appFlat = new File(res, 'app.flat.zip'); appFlat.delete()
run(['aapt2', 'compile', '--dir', new File(base, 'src/main/res').path, '-o', appFlat.path])
// The first commit's numeric ids keep their values: its R pieces are read into aapt2's stable ids.
def stable = new File(res, 'stable-ids.txt')
stable.text = [string: ['college/R$string.java', 'me/R$string.java', 'res/R$string.java', 'study/R$string.java', 'pay/R.java'],
               drawable: ['libplayer/R$drawable.java']].collectMany { type, files ->
    files.collectMany { f -> (new File(base, "src/main/java/com/evvomex/$f").text =~ /(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/).collect { m ->
        "$pkg:$type/${m[1]} = 0x${Integer.toHexString(Integer.decode(m[2]))}" } }
}.unique().join('\n') + '\n'
def gen = new File(target, 'generated-sources/r'); gen.deleteDir(); gen.mkdirs()
def apk = new File(res, 'resources.apk'); def rtxt = new File(res, 'R.txt'); def assets = new File(base, 'src/main/assets')
run(['aapt2', 'link', '-I', android.path, '--manifest', merged.path, '--auto-add-overlay', '--stable-ids', stable.path,
     '--java', gen.path, '--output-text-symbols', rtxt.path, '-o', apk.path] + flats.collectMany { ['-R', it.path] } + ['-R', appFlat.path]
    + (assets.exists() ? ['-A', assets.path] : []))

// 4. R classes: the app's R copied into each own package, and each library's R from its own symbols.
def appR = new File(gen, pkg.replace('.', '/') + '/R.java').text
words(props['android.rPackages']).each { p ->
    def f = new File(gen, p.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.text = appR.replaceFirst(/package [\w.]+;/, "package $p;")
}
def symbols = [:]   // "type name" -> line of R.txt
rtxt.eachLine { l -> def s = l.split(' ', 4); symbols["${s[1]} ${s[2]}"] = s }
def libPackages = [:].withDefault { [] as Set }
(libraries.findAll { it[2] }.collect { it[2] } + testAars).each { dir ->
    def lm = new File(dir, 'AndroidManifest.xml'); def lr = new File(dir, 'R.txt')
    if (!lm.exists() || !lr.exists()) return
    def lp = parser(lm).@package
    if (lp && lp != pkg) lr.eachLine { l -> def s = l.split(' ', 4); if (s.length == 4) libPackages[lp] << "${s[1]} ${s[2]}".toString() }
}
libPackages.each { lp, names ->
    def byType = names.collect { symbols[it] }.findAll { it }.groupBy { it[1] }
    def sb = new StringBuilder("package $lp;\n\npublic final class R {\n")
    byType.each { type, lines ->
        sb << "    public static final class $type {\n"
        lines.each { s -> sb << "        public static ${s[0] == 'int' ? 'int' : 'int[]'} ${s[2]} = ${s[0] == 'int' ? s[3] : s[3].replace('{', '{ ')};\n" }
        sb << '    }\n'
    }
    def f = new File(gen, lp.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = sb << '}\n'
}
// The R classes are compiled here, so that the first commit's R pieces, left out by path, don't hide them.
def classes = new File(project.build.outputDirectory); classes.mkdirs()
def javac = javax.tools.ToolProvider.systemJavaCompiler
def rSources = []; gen.eachFileRecurse(groovy.io.FileType.FILES) { rSources << it.path }
if (javac.run(null, null, null, (['-d', classes.path, '-source', '8', '-target', '8', '-nowarn', '-implicit:none'] + rSources) as String[]) != 0)
    throw new RuntimeException('compiling the R classes failed')
def stubs = new File(base, 'stubs')
if (stubs.exists()) project.addCompileSourceRoot(stubs.path)

// 5. Robolectric finds the resources and the manifest through test_config.properties.
def testConfig = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${merged.path}\nandroid_custom_package=$pkg\n"
if (assets.exists()) testConfig << "android_merged_assets=${assets.path}\n"

// 6. Kotlin: the included .kt files with the .java files beside them, synthetic accessors from the layouts.
def kae = resolve('org.jetbrains.kotlin', 'kotlin-android-extensions', 'jar', props['kotlin.version'])
kotlinc(sources(project.compileSourceRoots.collect { new File(it) }), project.compileClasspathElements as List,
        new File(project.build.outputDirectory),
        ["-Xplugin=${kae.path}", '-P', "plugin:org.jetbrains.kotlin.android:package=$pkg",
         '-P', "plugin:org.jetbrains.kotlin.android:variant=main;${new File(base, 'src/main/res').path}"])
