#!/usr/bin/env python3
"""Recomputes the list of sources kept out of the build (maven-compiler-plugin's <excludes> in pom.xml).

Starts from every source under src/main/java, less the entries above the "waiting" comment (kept out for good),
and compiles the Kotlin files (with the Java files beside them) and then the Java files, as the build does,
leaving out each file the compiler reports an error in, until both compile. Needs one `mvn process-sources`
run first (for target/kotlinc-classes.args and the generated R classes). Run from the project's root.
"""
import os, re, subprocess, sys, tempfile

POM = 'pom.xml'
SRC = 'src/main/java'
MARK = '<!-- waiting -->'

pom = open(POM).read()
block = re.search(r'(<excludes>\n)(.*?)(\n\s*</excludes>)', pom, re.S)
permanent = [l.strip() for l in block.group(2).split(MARK)[0].splitlines() if '<exclude>' in l]
keep = {re.sub(r'</?exclude>', '', l).replace('$$', '$') for l in permanent}

args = [a.strip('"') for a in open('target/kotlinc-classes.args').read().split('\n')]
opts, i = [], 0
while i < len(args) and not args[i].endswith(('.kt', '.java')):
    opts.append(args[i]); i += 1
cp = ':'.join(e for e in opts[opts.index('-classpath') + 1].split(':') if not e.endswith('target/classes'))
opts[opts.index('-classpath') + 1] = cp
out = tempfile.mkdtemp()
opts[opts.index('-d') + 1] = out + '/k'
kcp = open('target/kotlinc.cp').read().strip()

every = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs
               if f.endswith(('.kt', '.java')))
extra = [os.path.join(d, f) for root in ('target/generated-sources/r', 'stubs') for d, _, fs in os.walk(root)
         for f in fs if f.endswith(('.kt', '.java'))]
out_set = set(keep)
ERR = re.compile(r'^(?:\[ERROR\] )?(?:/work/[^:]*?/)?((?:src/main/java|stubs)/[^:]+\.(?:kt|java)):\d+(?::\d+)?: error:', re.M)


def failing(text):
    return {os.path.relpath(m, SRC) if m.startswith(SRC) else m for m in ERR.findall(text)}


while True:
    srcs = [os.path.join(SRC, f) for f in every if f not in out_set] + extra
    open(out + '/k.args', 'w').write('\n'.join('"%s"' % a for a in opts + srcs))
    r = subprocess.run(['java', '-Xmx3g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + out + '/k.args'],
                       capture_output=True, text=True)
    bad = failing(r.stdout + r.stderr)
    if r.returncode and not bad:
        sys.exit('kotlinc failed without a file to blame:\n' + (r.stdout + r.stderr)[-3000:])
    if bad:
        print('kotlin: %d files out' % len(bad), flush=True); out_set |= bad; continue
    java = [s for s in srcs if s.endswith('.java')]
    open(out + '/j.args', 'w').write('\n'.join(java))
    r = subprocess.run(['javac', '-d', out + '/j', '-cp', cp + ':' + out + '/k', '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                        '-source', '8', '-target', '8', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW', '@' + out + '/j.args'],
                       capture_output=True, text=True)
    bad = failing(r.stdout + r.stderr)
    # A class that can't be completed stops javac at its first user: leave out every file that names it.
    for name in set(re.findall(r'class file for [\w.$]*?(\w+) not found', r.stdout + r.stderr)):
        bad |= {os.path.relpath(f, SRC) for f in java if f.startswith(SRC) and re.search(r'\b%s\b' % name, open(f).read())}
    if r.returncode and not bad:
        sys.exit('javac failed without a file to blame:\n' + (r.stdout + r.stderr)[-3000:])
    if not bad:
        break
    print('java: %d files out' % len(bad), flush=True); out_set |= bad
    if len(bad) == 1: print((r.stdout + r.stderr)[:1500])

waiting = sorted(out_set - keep)
lines = ['                        ' + l for l in permanent] + ['                        ' + MARK] + ['                        <exclude>%s</exclude>' % f.replace('$', '$$') for f in waiting]
pom = pom[:block.start(2)] + '\n'.join(lines) + pom[block.end(2):]
open(POM, 'w').write(pom)
print('%d of %d sources in the build, %d waiting' % (len(every) - len(out_set), len(every), len(waiting)))
