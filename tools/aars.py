#!/usr/bin/env python3
"""Unpacks each AAR that Maven copied: its classes.jar and libs/*.jar into one classes folder
(packed by the aars module as a jar), its res/, R.txt and manifest into RES_OUT/<name>/ for aapt2.
Debian's aapt2 (Android 10) knows no <macro> resources: they are expanded in place.
Usage: aars.py AAR_DIR CLASSES_OUT RES_OUT"""

import io, os, re, shutil, sys, zipfile

MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')


def expand_macros(res):
    files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
    macros = {}
    for f in files:
        macros.update(MACRO.findall(open(f, encoding="utf-8").read()))
    if not macros:
        return
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = re.sub(r"@macro/([A-Za-z0-9_]+)", lambda m: macros[m.group(1)], MACRO.sub("", text))
        if new != text:
            open(f, "w", encoding="utf-8").write(new)



aar_dir, classes_out, res_out = sys.argv[1:4]
shutil.rmtree(res_out, ignore_errors=True)
for name in sorted(os.listdir(aar_dir)):
    if not name.endswith(".aar"):
        continue
    base = name[:-4]
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for c in jar.namelist():
                        if not c.endswith("/") and not c.startswith("META-INF/MANIFEST"):
                            jar.extract(c, classes_out)
            elif entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                if not entry.endswith("/"):
                    aar.extract(entry, os.path.join(res_out, base))
    if os.path.isdir(os.path.join(res_out, base, "res")):
        expand_macros(os.path.join(res_out, base, "res"))
