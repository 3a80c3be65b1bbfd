#!/usr/bin/env python3
"""Unpacks each AAR that Maven copied (one folder each) and merges its classes into the output folder.

Usage: unpack-aars.py <packed-dir> <aar-dir> <classes-dir>
Maven puts no AAR on a class path, so classes.jar and libs/*.jar of each AAR are unzipped into
target/classes, where kotlinc, javac and surefire all see them; res/, R.txt and the manifest stay
in <aar-dir>/<name>/ for the resource step. A stamp skips the work when nothing changed.
"""
import os
import shutil
import sys
import zipfile

packed, aars, classes = sys.argv[1:4]
names = sorted(f for f in os.listdir(packed) if f.endswith(".aar")) if os.path.isdir(packed) else []
stamp = os.path.join(aars, ".stamp")
key = "\n".join(names)
if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(classes):
    sys.exit(0)
shutil.rmtree(aars, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def merge(jar):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            n = info.filename
            if info.is_dir() or n.startswith("META-INF/") and not n.endswith(".kotlin_module") \
                    and not n.startswith("META-INF/services/"):
                continue
            z.extract(info, classes)


for name in names:
    dest = os.path.join(aars, name[:-4])
    with zipfile.ZipFile(os.path.join(packed, name)) as z:
        z.extractall(dest)
    for jar in [os.path.join(dest, "classes.jar")] + [
            os.path.join(dest, "libs", j) for j in sorted(os.listdir(os.path.join(dest, "libs")))
            if j.endswith(".jar")] if os.path.isdir(os.path.join(dest, "libs")) else [os.path.join(dest, "classes.jar")]:
        if os.path.exists(jar):
            merge(jar)
open(stamp, "w").write(key)
print(f"unpack-aars: {len(names)} AARs unpacked")
