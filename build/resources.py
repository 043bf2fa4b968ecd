#!/usr/bin/env python3
"""Build step: unpacks the AAR dependencies, makes R with Debian's aapt, writes Robolectric's test config.

Called by the pom at generate-sources:  python3 build/resources.py <target dir> <android-all jar>
- each AAR's classes.jar and libs/*.jar are unpacked into <target>/classes (META-INF/*.kotlin_module kept);
- each AAR's res is copied to <target>/aar-res/<name> with the rewrites that aapt1 needs;
- framework names newer than API 29 get a small resource package of their own (aapt -x), ids from android-all;
- aapt makes the app's R.java (com.kfc.oman) and resources.ap_; each library package and the packages that the
  app names in R_PACKAGES get an R.java with the same values;
- com/android/tools/test_config.properties points Robolectric at the resource apk.
"""
import os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = 'com.kfc.oman'
R_PACKAGES = ['com.pelrolia.sdk']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
target, android_all = os.path.abspath(sys.argv[1]), sys.argv[2]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
classes, src_in = os.path.join(target, 'classes'), os.path.join(target, 'src-in')
aar_res_dir = os.path.join(target, 'aar-res')


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


def unpack_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                continue
            out = os.path.join(classes, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(z.read(n))


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\b[^>]*\bname="(android:[^"]+)"[^>]*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr\b[^>]*\bname="(android:[^"]+)"[^>]*(?<!/)>.*?</attr>', r'<attr name="\1"/>', text, flags=re.S)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<font\s+name="([^"]+)"\s*>([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)
    return text


def copy_res(src, dst):
    macros = {}
    files = []
    for d, _, fs in os.walk(src):
        for f in fs:
            p = os.path.join(d, f)
            files.append(p)
            if f.endswith('.xml') and os.path.basename(d).startswith('values'):
                macros.update({m.group(1): m.group(2).strip() for m in MACRO.finditer(open(p, encoding='utf-8').read())})
    for p in files:
        out = os.path.join(dst, os.path.relpath(p, src))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not p.endswith('.xml'):
            shutil.copyfile(p, out)
            continue
        text = open(p, encoding='utf-8').read()
        for _ in range(3):
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if os.path.basename(os.path.dirname(p)).startswith('values'):
            text = MACRO.sub('', rewrite_values(text))
        else:
            text = text.replace('"@id/', '"@+id/')
        write(out, text)


def unpack_aars():
    shutil.rmtree(aar_res_dir, ignore_errors=True)
    libs = []  # (package, R.txt text, res dir)
    aars = os.path.join(target, 'aars')
    for name in sorted(os.listdir(aars)):
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            names = z.namelist()
            for n in names:
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    unpack_jar(z.read(n))
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
            res = None
            if any(n.startswith('res/') and not n.endswith('/') for n in names):
                tmp = os.path.join(target, 'aar-tmp')
                shutil.rmtree(tmp, ignore_errors=True)
                for n in names:
                    if n.startswith('res/') and not n.endswith('/'):
                        out = os.path.join(tmp, n)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(z.read(n))
                res = os.path.join(aar_res_dir, name[:-4])
                copy_res(os.path.join(tmp, 'res'), res)
                shutil.rmtree(tmp)
            libs.append((package, rtxt, res))
    return libs


def framework_extra():
    """A resource package 'android' holding the framework names that API 29's framework-res lacks."""
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    have = set(re.findall(r'android:(\w+/[\w.]+):', dump))
    out = subprocess.run(['javap', '-constants', '-classpath', android_all, 'android.R$attr', 'android.R$color',
                          'android.R$dimen'], capture_output=True, text=True).stdout
    kind, public, values = None, [], []
    for line in out.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r'static final int (\w+) = (-?\d+);', line)
        if m and kind and f'{kind}/{m.group(1)}' not in have:
            public.append(f'<public type="{kind}" name="{m.group(1)}" id="0x{int(m.group(2)) & 0xffffffff:08x}"/>')
            values.append({'attr': f'<attr name="{m.group(1)}" format="any"/>'.replace(' format="any"', ''),
                           'color': f'<color name="{m.group(1)}">#ff000000</color>',
                           'dimen': f'<dimen name="{m.group(1)}">0dp</dimen>'}[kind])
    base = os.path.join(target, 'framework-extra')
    shutil.rmtree(base, ignore_errors=True)
    write(os.path.join(base, 'AndroidManifest.xml'),
          '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    write(os.path.join(base, 'res/values/values.xml'), '<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    write(os.path.join(base, 'res/values/public.xml'), '<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    apk = os.path.join(base, 'framework-extra.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(base, 'AndroidManifest.xml'),
                    '-S', os.path.join(base, 'res'), '-F', apk], check=True, capture_output=True)
    return apk


def java_r(package, rtxt_lines, values):
    classes_ = {}
    for line in rtxt_lines:
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        typ, kind, name = parts[0], parts[1], parts[2]
        if (kind, name) in values:
            classes_.setdefault(kind, {})[name] = (typ, values[(kind, name)])
    body = [f'package {package};\n\npublic final class R {{']
    for kind in sorted(classes_):
        body.append(f'  public static final class {kind} {{')
        for name, (typ, value) in sorted(classes_[kind].items()):
            body.append(f'    public static final {typ} {name} = {value};')
        body.append('  }')
    body.append('}\n')
    write(os.path.join(src_in, package.replace('.', '/'), 'R.java'), '\n'.join(body))


def main():
    libs = unpack_aars()
    extra = framework_extra()
    gen, symbols = os.path.join(target, 'r-gen'), os.path.join(target, 'r-symbols')
    for d in (gen, symbols):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-S', os.path.join(root, 'src/main/res')]
    for _, _, res in libs:
        if res:
            cmd += ['-S', res]
    if os.path.isdir(os.path.join(root, 'src/main/assets')):
        cmd += ['-A', os.path.join(root, 'src/main/assets')]
    cmd += ['-I', FRAMEWORK, '-I', extra, '-J', gen, '-F', os.path.join(target, 'resources.ap_'),
            '--output-text-symbols', symbols]
    run = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in run.stderr.splitlines() if 'entry count inconsistent' not in l and l.strip()]
    if run.returncode:
        sys.exit('aapt failed:\n' + '\n'.join(errors))
    shutil.copytree(gen, src_in, dirs_exist_ok=True)
    app_lines = open(os.path.join(symbols, 'R.txt')).read().splitlines()
    values = {}
    for line in app_lines:
        parts = line.split(' ', 3)
        values[(parts[1], parts[2])] = parts[3]
    for package in R_PACKAGES:
        java_r(package, app_lines, values)
    done = {APP_PACKAGE, *R_PACKAGES}
    for package, rtxt, _ in libs:
        if package not in done:
            done.add(package)
            java_r(package, rtxt.splitlines(), values)
    write(os.path.join(classes, 'com/android/tools/test_config.properties'),
          f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
          f'android_merged_manifest={os.path.join(root, "src/main/AndroidManifest.xml")}\n'
          f'android_merged_assets={os.path.join(root, "src/main/assets")}\n'
          f'android_custom_package={APP_PACKAGE}\n')


main()
