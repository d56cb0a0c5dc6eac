#!/usr/bin/env python3
"""Unpacks each AAR that Maven copied: its classes.jar and libs/*.jar into one classes folder
(packed by the aars module as a jar), its res/, R.txt and manifest into RES_OUT/<name>/ for aapt2.
Debian's aapt2 (Android 10) knows no <macro> resources: they are expanded in place. The classes of
the served SmartRefresh 2.1.0 (refresh-*) still name the old support library: they are pointed at
AndroidX, as Jetifier would. Classes built for a newer Java (flexible-adapter 5.1.0: Java 21) get
the class-file version of Java 17, which javac here reads; D8 would take them alike.
Usage: aars.py AAR_DIR CLASSES_OUT RES_OUT"""

import io, os, re, shutil, struct, sys, zipfile

MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
# old support-library class -> AndroidX class, by name prefix, as Jetifier maps them
SUPPORT = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/animation/", "androidx/interpolator/view/animation/"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """Rewrites the class names in a class file's constant pool."""
    if b"android/support/" not in data:
        return data
    out, i = bytearray(data[:10]), 10
    count, n = struct.unpack(">H", data[8:10])[0], 1
    while n < count:
        tag = data[i]
        if tag == 1:
            size = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + size]
            for old, new in SUPPORT:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            i += 3 + size
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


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
                        if c.endswith(".class"):
                            path = os.path.join(classes_out, c)
                            os.makedirs(os.path.dirname(path), exist_ok=True)
                            data = jar.read(c)
                            if data[6:8] > b"\x00\x3d":
                                data = data[:6] + b"\x00\x3d" + data[8:]
                            open(path, "wb").write(jetify(data) if base.startswith("refresh-") else data)
                        elif not c.endswith("/") and not c.startswith("META-INF/MANIFEST"):
                            jar.extract(c, classes_out)
            elif entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                if not entry.endswith("/"):
                    aar.extract(entry, os.path.join(res_out, base))
    if os.path.isdir(os.path.join(res_out, base, "res")):
        expand_macros(os.path.join(res_out, base, "res"))
