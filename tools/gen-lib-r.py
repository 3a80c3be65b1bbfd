#!/usr/bin/env python3
"""Writes each library's R class, as the Android build does for an app.

Usage: gen-lib-r.py <app R.txt> <aar-dir> <out-src-dir>
Each AAR's R.txt names the symbols its classes read (its R fields are not constants, so its
bytecode reads them at run time); they get the ids that aapt gave in the app's resource table.
Styleable arrays are rebuilt sorted by id with their index fields to match; an attribute that
the framework of the resource step lacks keeps its stable framework id. A symbol whose resource
the resource step dropped (newer than that framework) gets 0.
"""
import os
import re
import sys
from collections import defaultdict

app_txt, aar_dir, out = sys.argv[1:4]


def read(path):
    plain, arrays, index = {}, {}, {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        jtype, rtype, name, value = parts
        if jtype == "int[]":
            arrays[name] = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
        elif rtype == "styleable":
            index[name] = int(value.strip(), 0)
        else:
            plain[(rtype, name)] = int(value.strip(), 16)
    return plain, arrays, index


app_plain, app_arrays, app_index = read(app_txt)
by_pkg = defaultdict(lambda: (dict(), dict(), dict()))
for aar in sorted(os.listdir(aar_dir)):
    txt = os.path.join(aar_dir, aar, "R.txt")
    man = os.path.join(aar_dir, aar, "AndroidManifest.xml")
    if not os.path.isfile(txt) or not os.path.isfile(man) or os.path.getsize(txt) == 0:
        continue
    m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
    if not m:
        continue
    plain, arrays, index = read(txt)
    p, a, i = by_pkg[m.group(1)]
    p.update(plain)
    for name, values in arrays.items():
        entries = {}
        for iname, pos in index.items():
            if iname.startswith(name + "_") and pos < len(values):
                attr = iname[len(name) + 1:]
                if attr.startswith("android_"):
                    entries[attr] = values[pos]
                elif ("attr", attr) in app_plain:
                    entries[attr] = app_plain[("attr", attr)]
        # Index names can also match a longer styleable's prefix; keep those that belong here.
        a[name] = {k: v for k, v in entries.items() if name + "_" + k in index}
        i[name] = True

count = 0
for pkg, (plain, arrays, _) in sorted(by_pkg.items()):
    types = defaultdict(list)
    for (rtype, name) in sorted(plain):
        types[rtype].append(f"    public static int {name} = 0x{app_plain.get((rtype, name), 0):08x};")
    for name, entries in sorted(arrays.items()):
        ordered = sorted(entries.items(), key=lambda kv: kv[1])
        vals = ", ".join(f"0x{v:08x}" for _, v in ordered)
        types["styleable"].append(f"    public static int[] {name} = {{ {vals} }};")
        for pos, (attr, _) in enumerate(ordered):
            types["styleable"].append(f"    public static int {name}_{attr} = {pos};")
    body = [f"package {pkg};", "", "public final class R {"]
    for rtype in sorted(types):
        body.append(f"  public static final class {rtype} {{")
        body += ["  " + l for l in types[rtype]]
        body.append("  }")
    body.append("}")
    d = os.path.join(out, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("\n".join(body) + "\n")
    count += 1
print(f"gen-lib-r: {count} library R classes")
