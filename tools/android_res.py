#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Puts the unpacked AARs' classes on the class path (target/classes), links the app's resources
with every library's through Debian's aapt v1 into target/resources.ap_, compiles the generated
R classes, and writes the test_config.properties that Robolectric reads. aapt v1 cannot read a
few newer resource forms, so each library's res/ is copied with the rewrites BUILD-FACTS lists.
"""
import glob, hashlib, os, re, shutil, subprocess, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PKG = 'com.cydatix.zoomhelperapp'
EXTRA = ['app', 'res', 'com.hh.hhlib']
T = os.path.abspath('target')
GEN = f'{T}/generated-sources/r'
CLASSES = f'{T}/classes'


def stamp():
    h = hashlib.sha1()
    for root in ['src/main/res', 'src/main/assets', f'{T}/aars', 'tools']:
        for dp, _, fs in os.walk(root):
            for f in sorted(fs):
                p = os.path.join(dp, f)
                h.update(f'{p}{os.path.getmtime(p)}'.encode())
    h.update(str(os.path.getmtime('src/main/AndroidManifest.xml')).encode())
    return h.hexdigest()


def api_level(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, macros):
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<attr name="android:lStar"[^>]*/>', '', text)
    text = re.sub(r'<attr\b([^>]*)\bname="(android:[^"]+)"([^>]*)/>',
                  lambda m: f'<attr name="{m.group(2)}"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    for _ in range(5):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def copy_library_res(src, dest):
    macros = {}
    for f in glob.glob(f'{src}/values*/*.xml'):
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    for folder in os.listdir(src):
        if api_level(folder) >= 30:
            continue
        os.makedirs(f'{dest}/{folder}', exist_ok=True)
        for name in os.listdir(f'{src}/{folder}'):
            s, d = f'{src}/{folder}/{name}', f'{dest}/{folder}/{name}'
            if not name.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            if folder.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = inline_macros(text.replace('"@id/', '"@+id/'), macros)
            open(d, 'w', encoding='utf-8').write(text)


def main():
    s = stamp()
    stamp_file = f'{T}/android_res.stamp'
    if os.path.exists(stamp_file) and open(stamp_file).read() == s and os.path.isdir(f'{CLASSES}/app'):
        return
    os.makedirs(CLASSES, exist_ok=True)
    shutil.rmtree(f'{T}/libres', ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    res_dirs, packages = ['src/main/res'], []
    for f in glob.glob(f'{T}/aars/*.aar'):
        out = f'{T}/aar/{os.path.basename(f)[:-4]}'
        if not os.path.isdir(out):
            zipfile.ZipFile(f).extractall(out)
    for aar in sorted(glob.glob(f'{T}/aar/*/')):
        for jar in [f'{aar}classes.jar'] + glob.glob(f'{aar}libs/*.jar'):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(CLASSES, [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])
        pkg = re.search(r'package="([^"]+)"', open(f'{aar}AndroidManifest.xml', encoding='utf-8').read()).group(1)
        if os.path.isdir(f'{aar}res') and os.listdir(f'{aar}res'):
            dest = f'{T}/libres/{os.path.basename(aar.rstrip("/"))}'
            copy_library_res(f'{aar}res', dest)
            res_dirs.append(dest)
            if pkg not in packages:
                packages.append(pkg)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-J', GEN,
           '-F', f'{T}/resources.ap_', '--extra-packages', ':'.join(EXTRA + packages)]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    subprocess.run(cmd, check=True)
    r_files = glob.glob(f'{GEN}/**/R.java', recursive=True)
    for f in r_files:
        text = open(f, encoding='utf-8').read()
        m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        if m and 'ColorStateListItem_android_lStar' not in text:
            text = text.replace(m.group(0), m.group(0) + f'\n public static final int ColorStateListItem_android_lStar={m.group(1)};')
            open(f, 'w', encoding='utf-8').write(text)
    subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', CLASSES] + r_files, check=True)
    cfg = f'{CLASSES}/com/android/tools'
    os.makedirs(cfg, exist_ok=True)
    with open(f'{cfg}/test_config.properties', 'w') as f:
        f.write(f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
                f'android_resource_apk={T}/resources.ap_\n'
                f'android_custom_package={APP_PKG}\n')
    open(stamp_file, 'w').write(s)


if __name__ == '__main__':
    main()
