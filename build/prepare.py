#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks each AAR that copy-dependencies put in target/aars: its classes.jar (and libs/*.jar)
   into target/classes, the one folder on both class paths, and its res/ into target/aar-res,
   rewritten where Debian's aapt 1 cannot read it as shipped. Removes every other file from
   target/classes, so the project's classes are always compiled anew.
2. Mirrors src/main/java, less the files listed in build/excluded.txt, into target/src-included,
   which is what the Kotlin and Java compilers read.
3. Runs aapt over src/main/res and every AAR's res: R.java for the app's R packages and each AAR's
   package, and target/resources.ap_ for Robolectric.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Every R package the code names; all of them share src/main/res.
APP_PACKAGES = [
    'com.selnotro.atwork', 'com.prirator', 'com.velbevan.workplus.ui.component', 'com.velrolor',
    'com.rockerhieu.emojicon', 'com.velbevan.qrcode.api', 'org.apache.cordova',
    'com.selnotro.atwork.infrastructure', 'com.velbevan.view', 'com.velbevan.webview.x5.tbs',
    'com.fenbenex.schedule', 'com.velbevan.webview', 'com.velbevan.workplus.skin.theme',
    'com.velbevan.ktx', 'com.velbevan.android.permission', 'com.w6s.handyfloat_lib',
    'com.velbevan.workplus.init',
]


def inline_macros(text, macros):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)


def rewrite_values(text, macros):
    # aapt 1 knows neither <macro> nor <id name>, nor formats on android: attrs in styleables.
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = inline_macros(text, macros)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', text)
    # android:lStar (API 31) is unknown to the framework aapt reads: keep the styleable's index
    # with an app attribute named so that the R field keeps its name, and drop the other uses.
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    return text


def copy_res(src, dst):
    macros, fractions = {}, set()
    for folder in os.listdir(src):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, f), encoding='utf-8').read()
                macros.update((k, v.strip()) for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                fractions.update(re.findall(r'<dimen name="([^"]+)">-?[\d.]+%</dimen>', text))
    for folder in os.listdir(src):
        m = re.search(r'-v(\d+)$', folder)
        if m and int(m.group(1)) > 29:
            continue
        for root, _, files in os.walk(os.path.join(src, folder)):
            rel = os.path.relpath(root, src)
            os.makedirs(os.path.join(dst, rel), exist_ok=True)
            for f in files:
                s, d = os.path.join(root, f), os.path.join(dst, rel, f)
                if f.endswith('.xml'):
                    text = open(s, encoding='utf-8').read()
                    for name in fractions:
                        text = text.replace('@dimen/' + name + '<', '@fraction/' + name + '<')
                    if folder.startswith('values'):
                        text = rewrite_values(text, macros)
                    else:
                        text = inline_macros(text, macros).replace('@id/', '@+id/')
                        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                    open(d, 'w', encoding='utf-8').write(text)
                else:
                    shutil.copyfile(s, d)


# Resource files of an AAR that name a library no registry serves (dokitx's pull-to-refresh
# layouts style SpinKit's views): left out, as aapt cannot build them.
UNBUILDABLE_RES = {
    'dokitx-3.5.0': ['layout/dk_refresh_default_load_more.xml', 'layout/dk_refresh_default_refresh_header.xml'],
}


def unpack_aars():
    classes = os.path.join(target, 'classes')
    res_root = os.path.join(target, 'aar-res')
    stamps = os.path.join(target, 'aar-unpacked')
    os.makedirs(classes, exist_ok=True)
    os.makedirs(stamps, exist_ok=True)
    res_dirs, packages, library_classes = [], [], set()
    for root, _, files in os.walk(os.path.join(target, 'aars')):
        for f in sorted(files):
            if not f.endswith('.aar'):
                continue
            name = f[:-4]
            # The stamp lists what was unpacked; its suffix changes whenever what is unpacked does.
            stamp = os.path.join(stamps, name + '.v3')
            res_dir = os.path.join(res_root, name)
            with zipfile.ZipFile(os.path.join(root, f)) as aar:
                manifest = aar.read('AndroidManifest.xml').decode('utf-8')
                pkg = re.search(r'package="([^"]+)"', manifest)
                if pkg:
                    packages.append(pkg.group(1))
                if not os.path.exists(stamp):
                    tmp = os.path.join(target, 'aar-tmp', name)
                    shutil.rmtree(tmp, ignore_errors=True)
                    aar.extractall(tmp)
                    jars = ['classes.jar'] + [n for n in aar.namelist() if n.startswith('libs/') and n.endswith('.jar')]
                    names = []
                    for jar in jars:
                        path = os.path.join(tmp, jar)
                        if os.path.exists(path):
                            with zipfile.ZipFile(path) as z:
                                for n in z.namelist():
                                    # Kotlin finds a library's top-level functions through its .kotlin_module.
                                    if (n.endswith('.class') and not n.startswith('META-INF/')) or n.endswith('.kotlin_module'):
                                        z.extract(n, classes)
                                        names.append(n)
                    open(stamp, 'w').write('\n'.join(names))
                    if os.path.isdir(os.path.join(tmp, 'res')):
                        shutil.rmtree(res_dir, ignore_errors=True)
                        copy_res(os.path.join(tmp, 'res'), res_dir)
                        for rel in UNBUILDABLE_RES.get(name, []):
                            if os.path.exists(os.path.join(res_dir, rel)):
                                os.remove(os.path.join(res_dir, rel))
                    shutil.rmtree(tmp, ignore_errors=True)
            library_classes.update(open(stamp).read().split('\n'))
            if os.path.isdir(res_dir) and os.listdir(res_dir):
                res_dirs.append(res_dir)
    # The project's own classes are compiled anew each build: a class left from a file that is
    # excluded now must not stand in for it.
    for root, _, files in os.walk(classes):
        for f in files:
            path = os.path.join(root, f)
            if os.path.relpath(path, classes) not in library_classes:
                os.remove(path)
    return res_dirs, packages


def mirror_sources():
    src = os.path.join(base, 'src', 'main', 'java')
    dst = os.path.join(target, 'src-included')
    excluded = set()
    path = os.path.join(base, 'build', 'excluded.txt')
    if os.path.exists(path):
        excluded = {l.strip() for l in open(path) if l.strip() and not l.startswith('#')}
    shutil.rmtree(dst, ignore_errors=True)
    count = 0
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), base)
            if rel in excluded:
                continue
            out = os.path.join(dst, os.path.relpath(os.path.join(root, f), src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            os.symlink(os.path.join(root, f), out)
            count += 1
    print(f'prepare: {count} source files included, {len(excluded)} excluded')


def inputs_stamp(paths):
    entries = []
    for path in paths:
        for root, _, files in os.walk(path):
            for f in files:
                st = os.stat(os.path.join(root, f))
                entries.append(f'{os.path.join(root, f)}:{st.st_mtime_ns}:{st.st_size}')
    return hashlib.sha1('\n'.join(sorted(entries)).encode()).hexdigest()


def run_aapt(res_dirs, packages):
    r_dir = os.path.join(target, 'generated-sources', 'r')
    own_res = os.path.join(base, 'src', 'main', 'res')
    assets = os.path.join(base, 'src', 'main', 'assets')
    manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
    # aapt runs only when a resource, an asset or the manifest has changed since its last run.
    stamp_file = os.path.join(target, 'aapt.stamp')
    stamp = inputs_stamp([own_res, assets, manifest] + res_dirs) + str(os.stat(manifest).st_mtime_ns)
    if os.path.isdir(r_dir) and os.path.exists(stamp_file) and open(stamp_file).read() == stamp:
        return
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = [p for p in dict.fromkeys(APP_PACKAGES[1:] + packages) if p != APP_PACKAGES[0]]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest,
           '-I', FRAMEWORK, '-J', r_dir, '--extra-packages', ':'.join(extra),
           '-F', os.path.join(target, 'resources.ap_')]
    if os.path.isdir(own_res):
        cmd += ['-S', own_res]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('prepare: aapt failed')
    open(stamp_file, 'w').write(stamp)


res_dirs, packages = unpack_aars()
mirror_sources()
run_aapt(res_dirs, packages)
