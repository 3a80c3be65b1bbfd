#!/usr/bin/env python3
"""Debian's aapt (v1) knows no res/navigation folder, so the navigation graphs live in res/xml.
This adds `R.navigation` to the app's R with the ids of those graphs (the res/xml files whose root
is <navigation>), so the code's R.navigation.* names resolve; NavInflater reads them as XML.
Usage: nav-r.py <res dir> <generated R.java>"""
import os
import re
import sys

res, rjava = sys.argv[1], sys.argv[2]
names = []
xml_dir = os.path.join(res, "xml")
for f in sorted(os.listdir(xml_dir)) if os.path.isdir(xml_dir) else []:
    with open(os.path.join(xml_dir, f), encoding="utf-8") as fh:
        if re.search(r"<navigation\b", fh.read()):
            names.append(f[:-4])
src = open(rjava, encoding="utf-8").read()
m = re.search(r"public static final class xml \{(.*?)\n    \}", src, re.S)
ids = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-f]+);", m.group(1))) if m else {}
body = "".join("        public static final int %s=%s;\n" % (n, ids[n]) for n in names if n in ids)
cls = "    public static final class navigation {\n" + body + "    }\n"
src = re.sub(r"(public final class R \{\n)", lambda g: g.group(1) + cls, src, count=1)
open(rjava, "w", encoding="utf-8").write(src)
