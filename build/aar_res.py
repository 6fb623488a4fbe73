#!/usr/bin/env python3
"""Copies an AAR's res folder for Debian's aapt, which links against Android 10's framework.

Folders for Android 12 and later (-v31 and up) use attributes that Android 10 lacks
(android:lStar and the like), so they are left out: the base folders hold the same
resources. aapt2's shorthands that aapt does not read are written out: <id> as an item,
<macro> inlined where it is used, @id/ outside values as @+id/; an attribute named twice in
one styleable is kept once, and one of android's without a format; a dimension in % as a
fraction item.
Android 10 has no android:lStar: it is dropped here, and build/r_fix.py puts it back into
the R classes. Prints the folder that aapt is to read.
"""
import os
import re
import shutil
import sys

src, dst = sys.argv[1], sys.argv[2]
if os.path.isdir(dst):
    shutil.rmtree(dst)
os.makedirs(dst)
for name in os.listdir(src):
    m = re.search(r"-v(\d+)$", name)
    if m and int(m.group(1)) > 29:
        continue
    shutil.copytree(os.path.join(src, name), os.path.join(dst, name))

MACRO = re.compile(r"<macro name=\"([^\"]+)\">(.*?)</macro>\s*", re.S)
macros = {}
files = [os.path.join(d, f) for d, _, fs in os.walk(dst) for f in fs if f.endswith(".xml")]
texts = {f: open(f, encoding="utf-8").read() for f in files}
for t in texts.values():
    macros.update(dict(MACRO.findall(t)))


def dedupe(block):
    seen = set()

    def keep(m):
        if m.group(1) in seen:
            return ""
        seen.add(m.group(1))
        return m.group(0)
    block = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', block.group(0))
    block = re.sub(r'<attr name="android:lStar"\s*/>\s*', "", block)
    return re.sub(r"<attr name=\"([^\"]+)\"(?:\s*/>|[^/]*?>.*?</attr>)\s*", keep, block, flags=re.S)


for f, t in texts.items():
    new = MACRO.sub("", t)
    new = re.sub(r"<id name=\"([^\"]+)\"\s*(/>|>[^<]*</id>)", r'<item type="id" name="\1"/>', new)
    new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)).strip(), new)
    new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', new)
    if os.sep + "values" not in f:
        new = new.replace('"@id/', '"@+id/')
        new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
    if new != t:
        with open(f, "w", encoding="utf-8") as out:
            out.write(new)
print(dst)
