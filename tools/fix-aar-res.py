#!/usr/bin/env python3
"""Makes the unpacked AAR res folders readable by Debian's aapt (v1) against Debian's framework-res.apk.

Usage: fix-aar-res.py <framework-res.apk> <res-dir>...
Rewrites aapt2-only syntax (`<id>`, `<macro>`, percent dimens, duplicate styleable attrs, forward
`@id/`), and drops just the items that name framework resources newer than that framework
(API 29): `-v30`+ folders, `android:lStar`, `@android:color/system_*`, and the like. Runs once per
folder (a stamp marks it done).
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

NS = {"android": "http://schemas.android.com/apk/res/android",
      "app": "http://schemas.android.com/apk/res-auto",
      "tools": "http://schemas.android.com/tools",
      "aapt": "http://schemas.android.com/aapt",
      "xliff": "urn:oasis:names:tc:xliff:document:1.2"}
for p, u in NS.items():
    ET.register_namespace(p, u)
A = "{%s}" % NS["android"]


def framework_names(apk):
    out = subprocess.run(["aapt", "dump", "resources", apk], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/[\w.]+):", out))


FW = framework_names(sys.argv[1])
REF = re.compile(r"[@?]\*?android:(?:(\w+)/)?([\w.]+)")


def bad_ref(text):
    """True where the text names a framework resource that this framework lacks."""
    for m in REF.finditer(text or ""):
        typ, name = m.group(1) or "attr", m.group(2)
        if f"{typ}/{name}" not in FW:
            return True
    return False


def bad_attr_name(name):
    return name.startswith("android:") and f"attr/{name[8:]}" not in FW


def version(qualifiers):
    m = re.search(r"(?:^|-)v(\d+)(?:-|$)", qualifiers)
    return int(m.group(1)) if m else 0


def clean_attrs(el):
    for k in list(el.attrib):
        v = el.attrib[k]
        if k.startswith(A) and f"attr/{k[len(A):]}" not in FW or bad_ref(v):
            del el.attrib[k]
        elif v.startswith("@id/"):
            el.attrib[k] = "@+id/" + v[4:]


def fix_values(root, macros):
    for parent in list(root.iter()):
        for el in list(parent):
            tag = el.tag
            if tag == "macro":
                parent.remove(el)
                continue
            if tag == "id":
                el.tag, el.attrib["type"], el.text = "item", "id", None
            if tag == "dimen" and (el.text or "").strip().endswith("%"):
                el.tag = "item"
                el.attrib["type"] = "dimen"
            if tag == "declare-styleable":
                seen = set()
                for at in list(el):
                    n = at.get("name", "")
                    if n in seen or bad_attr_name(n):
                        el.remove(at)
                        continue
                    seen.add(n)
                    if n.startswith("android:"):
                        at.attrib.pop("format", None)
                        for c in list(at):
                            at.remove(c)
                continue
            if tag == "item" and parent.tag == "style" and bad_attr_name(el.get("name", "")):
                parent.remove(el)
                continue
            text = "".join(el.itertext())
            if "@macro/" in (el.text or ""):
                el.text = sub_macros(el.text, macros)
            if parent is not root and bad_ref(text):
                parent.remove(el)
                continue
            if parent is root and bad_ref(el.text) and not len(el):
                parent.remove(el)
                continue
            if tag == "style" and bad_ref(el.get("parent", "")):
                del el.attrib["parent"]


def sub_macros(text, macros):
    for _ in range(10):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def fix_other(root, macros):
    for el in root.iter():
        for k, v in list(el.attrib.items()):
            if "@macro/" in v:
                el.attrib[k] = sub_macros(v, macros)
        clean_attrs(el)
    for parent in list(root.iter()):
        for el in list(parent):
            if el.tag == "item" and not el.attrib and not len(el) and parent.tag in ("selector",):
                parent.remove(el)


def main():
    dirs = [d for d in sys.argv[2:] if os.path.isdir(d)]
    macros = {}
    for d in dirs:
        for sub in os.listdir(d):
            if sub.startswith("values"):
                for f in os.listdir(os.path.join(d, sub)):
                    p = os.path.join(d, sub, f)
                    if f.endswith(".xml") and "<macro" in open(p, encoding="utf-8").read():
                        for el in ET.parse(p).getroot():
                            if el.tag == "macro":
                                macros[el.get("name")] = (el.text or "").strip()
    for d in dirs:
        stamp = d.rstrip("/") + ".fixed"
        if os.path.exists(stamp):
            continue
        for sub in sorted(os.listdir(d)):
            sp = os.path.join(d, sub)
            if not os.path.isdir(sp):
                continue
            if version(sub) >= 30:
                shutil.rmtree(sp)
                continue
            for f in os.listdir(sp):
                p = os.path.join(sp, f)
                if not f.endswith(".xml"):
                    continue
                tree = ET.parse(p)
                root = tree.getroot()
                if sub.startswith("values"):
                    fix_values(root, macros)
                else:
                    fix_other(root, macros)
                tree.write(p, encoding="utf-8", xml_declaration=True)
        open(stamp, "w").close()


if __name__ == "__main__":
    main()
