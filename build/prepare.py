#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks each AAR copied to target/aar: its classes onto the class path (target/classes, or
   target/test-classes for androidx.test), its res/ into target/aar-res for aapt.
2. Makes the AAR resources readable to Debian's aapt (v1, framework API 29), on copies.
3. Runs aapt over the app's res, assets and manifest and the AARs' res: R for the app and for every
   library package, and the resources APK that Robolectric loads.
4. Writes com.garmerex.arc.hzd.lib.BuildConfig and Robolectric's test_config.properties.
5. Syncs src/main/java, less the files in build/left-out.txt, into target/src for kotlinc and javac.
6. Builds target/native/libsqlcipher.so, an empty native library: the stand-in SQLCipher (stubs/)
   needs no native code, but the app loads the library by name (surefire's java.library.path).
"""
import filecmp
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.garmerex.arc.hzd'
QUALIFIED_ABOVE_29 = re.compile(r'-v(\d+)$')


def unpack_aars():
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(T, 'aar', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(T, 'aar-res', name)
        stamp = os.path.join(out, '.done')
        classes = os.path.join(T, 'test-classes' if name.startswith('androidx.test') else 'classes')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(aar) as z:
                for entry in z.namelist():
                    if entry.startswith('res/') or entry in ('R.txt', 'AndroidManifest.xml'):
                        z.extract(entry, out)
                    elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        jar = z.extract(entry, out)
                        with zipfile.ZipFile(jar) as j:
                            for member in j.namelist():
                                if not member.startswith('META-INF/') or member.endswith('.kotlin_module'):
                                    j.extract(member, classes)
            if os.path.isdir(os.path.join(out, 'res')):
                fix_res(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        res = os.path.join(out, 'res')
        rtxt = os.path.join(out, 'R.txt')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    return res_dirs, sorted(set(packages))


def fix_res(res):
    """aapt v1 rejects parts of newer AAR resources: rewrite them the way the GUIDE measured."""
    for folder in list(os.listdir(res)):
        path = os.path.join(res, folder)
        m = QUALIFIED_ABOVE_29.search(folder)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(path)
        elif folder.startswith('navigation'):
            target = os.path.join(res, 'xml' + folder[len('navigation'):])
            os.makedirs(target, exist_ok=True)
            for f in os.listdir(path):
                shutil.move(os.path.join(path, f), os.path.join(target, f))
            shutil.rmtree(path)
    macros = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = text.replace('@navigation/', '@xml/')
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        if os.path.basename(os.path.dirname(f)).startswith('values'):
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', new)
            new = re.sub(r'<attr\s[^>]*name="android:[^"]+"[^>]*>',
                         lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
            new = re.sub(r'<item name="android:lStar">[^<]*</item>', '', new)
            new = re.sub(r'<attr name="android:lStar"\s*/>', '', new)
            new = dedupe_styleable_attrs(new)
        else:
            new = re.sub(r'="@id/', '="@+id/', new)
            new = re.sub(r'\s+android:lStar="[^"]*"', '', new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def dedupe_styleable_attrs(text):
    def one(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable[\s\S]*?</declare-styleable>', one, text)


def app_res():
    """A copy of src/main/res in which layouts may name an id before the view that defines it
    (aapt v1 wants @+id/ there)."""
    out = os.path.join(T, 'app-res', str(os.getpid()))
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, 'src/main/res'), out)
    for f in glob.glob(os.path.join(out, '*', '*.xml')):
        if not os.path.basename(os.path.dirname(f)).startswith('values'):
            text = open(f, encoding='utf-8').read()
            new = re.sub(r'="@id/', '="@+id/', text)
            if new != text:
                open(f, 'w', encoding='utf-8').write(new)
    return out


def run_aapt(res_dirs, packages, gen=os.path.join(T, 'generated-sources', 'r'), apk=os.path.join(T, 'resources.ap_')):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    res = app_res()
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', res]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-A', os.path.join(ROOT, 'src/main/assets'), '--extra-packages', ':'.join(packages),
            '-J', gen, '-F', apk]
    p = subprocess.run(cmd, capture_output=True, text=True)
    shutil.rmtree(res, ignore_errors=True)
    if p.returncode != 0:
        sys.stderr.write(p.stderr)
        sys.exit('aapt failed')
    for rjava in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(rjava, encoding='utf-8').read()
        text = re.sub(r'/\*[\s\S]*?\*/', '', text)
        text = re.sub(r'\n\s*\n', '\n', text)
        # core's bytecode reads X_android_lStar: give it the index of X_lStar
        extra = ''.join('        public static final int %s_android_lStar = %s;\n' % (n, v)
                        for n, v in re.findall(r'public static final int (\w+)_lStar\s*=\s*(\d+);', text))
        text = text.replace('    public static final class styleable {\n',
                            '    public static final class styleable {\n' + extra, 1)
        open(rjava, 'w', encoding='utf-8').write(text)
    bc = os.path.join(gen, 'com/garmerex/arc/hzd/lib/BuildConfig.java')
    os.makedirs(os.path.dirname(bc), exist_ok=True)
    open(bc, 'w').write('package com.garmerex.arc.hzd.lib;\n\n'
                        'public final class BuildConfig {\n'
                        '    public static final boolean DEBUG = true;\n'
                        '}\n')


def write_test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def empty_native_library():
    d = os.path.join(T, 'native')
    os.makedirs(d, exist_ok=True)
    subprocess.check_call(['gcc', '-shared', '-o', os.path.join(d, 'libsqlcipher.so'), '-x', 'c', '/dev/null'])


def sync_sources():
    src = os.path.join(ROOT, 'src/main/java')
    dst = os.path.join(T, 'src')
    left_out = set()
    for line in open(os.path.join(ROOT, 'build/left-out.txt'), encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            left_out.add(line)
    wanted = set()
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if rel not in left_out:
                wanted.add(rel)
    for dirpath, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, f))
    for rel in wanted:
        s, d = os.path.join(src, rel), os.path.join(dst, rel)
        if not os.path.exists(d) or not filecmp.cmp(s, d, shallow=False):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)


if __name__ == '__main__':
    res_dirs, packages = unpack_aars()
    if len(sys.argv) > 1:  # --r-only DIR: R and BuildConfig into DIR, for a quick compile check
        run_aapt(res_dirs, packages, sys.argv[2], os.path.join(sys.argv[2], 'resources.ap_'))
        sys.exit(0)
    run_aapt(res_dirs, packages)
    write_test_config()
    empty_native_library()
    sync_sources()
