"""Rewrites a library's res folder in place into what Debian's aapt2 (linking against the API 29
framework-res) reads; the rewrites aapt 1 needed stay harmless:
<id/> as <item type="id"/>, @macro values inlined, -v31+ folders and android:lStar dropped,
constraintlayout's translation attrs without format, material's fraction dimen, @id/ as @+id/ in layouts."""
import os, re, shutil, sys

res = sys.argv[1]
macros = {}
for dirpath, _, files in os.walk(res):
    for f in files:
        if f.endswith('.xml'):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(dirpath, f), encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2)
for d in os.listdir(res):
    m = re.search(r'-v(\d+)', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(os.path.join(res, d))
for dirpath, _, files in os.walk(res):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(dirpath, f)
        s = open(p, encoding='utf-8').read()
        o = s
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
        s = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', s)
        s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
        s = re.sub(r'<attr format="dimension" name="android:(translation[XYZ])"\s*/>', r'<attr name="android:\1"/>', s)
        s = re.sub(r'<dimen name="(m3_fab_corner_size)">30%</dimen>', r'<item name="\1" type="dimen" format="fraction">30%</item>', s)
        if os.path.basename(dirpath).startswith('layout'):
            s = re.sub(r'"@id/', '"@+id/', s)
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)
