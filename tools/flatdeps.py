#!/usr/bin/env python3
"""Writes the project's flat dependency list into pom.xml.

Maven's own transitive resolution fails on the AndroidX/Compose graph (hard version ranges,
AARs listed without a type, Kotlin multiplatform roots). This tool resolves the graph the way
Gradle does (the highest version wins, Gradle module metadata first, the POM as fallback,
constraints and platforms honoured, android/jvm variants picked, `available-at` followed) and
writes every artifact with its version, its type and a `*:*` exclusion between the markers
<!-- flatdeps:begin --> and <!-- flatdeps:end --> in pom.xml.

Usage: python3 tools/flatdeps.py [deps-roots.txt] [pom.xml]
deps-roots.txt: one `g:a:v` per line; `pin g:a:v` forces a version; `test g:a:v` and
`provided g:a:v` set the scope of that root and of what only it brings; `exclude g:a` drops a
module; `#` starts a comment. Developer-time only: CI reads the list already in pom.xml.
"""
import json
import os
import re
import sys
import urllib.error
import urllib.request
import xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.environ.get("FLATDEPS_REPO", "https://repo.maven.apache.org/maven2")
CACHE = os.path.expanduser("~/.cache/flatdeps")


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            rank = 0 if re.match(r"(alpha|beta|rc|dev|m|eap)", p, re.I) else 1
            out.append((rank, 0, p))
    return out


def fetch(path):
    cp = os.path.join(CACHE, path)
    if os.path.exists(cp):
        with open(cp, "rb") as f:
            data = f.read()
        return None if data == b"\0missing" else data
    try:
        with urllib.request.urlopen(REPO + "/" + path, timeout=60) as r:
            data = r.read()
    except urllib.error.HTTPError as e:
        if e.code in (403, 404):
            data = None
        else:
            raise
    os.makedirs(os.path.dirname(cp), exist_ok=True)
    with open(cp, "wb") as f:
        f.write(b"\0missing" if data is None else data)
    return data


def exists(path):
    cp = os.path.join(CACHE, path + ".head")
    if os.path.exists(cp):
        return open(cp).read() == "1"
    req = urllib.request.Request(REPO + "/" + path, method="HEAD")
    try:
        with urllib.request.urlopen(req, timeout=60):
            ok = True
    except urllib.error.HTTPError:
        ok = False
    os.makedirs(os.path.dirname(cp), exist_ok=True)
    with open(cp, "w") as f:
        f.write("1" if ok else "0")
    return ok


def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"


# ---------------------------------------------------------------- POM reading
NS = re.compile(r"\{.*?\}")


def strip(tree):
    for el in tree.iter():
        el.tag = NS.sub("", el.tag) if isinstance(el.tag, str) else el.tag
    return tree


_pom_cache = {}


def pom(g, a, v):
    key = (g, a, v)
    if key in _pom_cache:
        return _pom_cache[key]
    data = fetch(base(g, a, v) + ".pom")
    if data is None:
        _pom_cache[key] = None
        return None
    root = strip(ET.fromstring(data))
    props, managed = {}, {}
    parent = root.find("parent")
    if parent is not None:
        pg, pa, pv = (parent.findtext(x) for x in ("groupId", "artifactId", "version"))
        pp = pom(pg, pa, pv)
        if pp:
            props.update(pp["props"])
            managed.update(pp["managed"])
    gid = root.findtext("groupId") or (parent.findtext("groupId") if parent is not None else g)
    ver = root.findtext("version") or (parent.findtext("version") if parent is not None else v)
    props.update({"project.groupId": gid, "project.version": ver, "pom.version": ver,
                  "project.parent.version": ver, "version": ver, "groupId": gid})
    for p in root.findall("properties/*"):
        props[p.tag] = (p.text or "").strip()

    def sub(s):
        for _ in range(10):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    for d in root.findall("dependencyManagement/dependencies/dependency"):
        dg, da, dv = sub(d.findtext("groupId")), sub(d.findtext("artifactId")), sub(d.findtext("version"))
        if d.findtext("scope") == "import":
            bp = pom(dg, da, clean(dv))
            if bp:
                for k, val in bp["managed"].items():
                    managed.setdefault(k, val)
        else:
            managed[(dg, da)] = clean(dv)
    deps = []
    for d in root.findall("dependencies/dependency"):
        scope = d.findtext("scope") or "compile"
        if scope not in ("compile", "runtime") or (d.findtext("optional") or "").strip() == "true":
            continue
        if d.findtext("classifier"):
            continue
        dg, da = sub(d.findtext("groupId")), sub(d.findtext("artifactId"))
        dv = clean(sub(d.findtext("version"))) or managed.get((dg, da))
        ex = {(e.findtext("groupId"), e.findtext("artifactId")) for e in d.findall("exclusions/exclusion")}
        if dv:
            deps.append((dg, da, dv, ex))
    res = {"props": props, "managed": managed, "deps": deps,
           "packaging": (root.findtext("packaging") or "jar").strip()}
    _pom_cache[key] = res
    return res


def clean(v):
    if not v:
        return v
    v = v.strip()
    m = re.match(r"^[\[(]([^,\])]*)", v)
    if m:
        # A range: take its lower bound, or its upper one when the lower is open.
        lo = m.group(1).strip()
        if lo:
            return lo
        m2 = re.search(r",\s*([^\])]+)[\])]", v)
        return m2.group(1).strip() if m2 else None
    return v


# ---------------------------------------------------------------- module metadata
def pick_variant(variants):
    best, score = None, -1
    for var in variants:
        at = var.get("attributes", {})
        if at.get("org.gradle.category", "library") != "library" or "org.gradle.docstype" in at:
            continue
        usage = at.get("org.gradle.usage", "")
        if usage not in ("java-runtime", "java-api"):
            continue
        plat = at.get("org.jetbrains.kotlin.platform.type")
        env = at.get("org.gradle.jvm.environment")
        if plat not in (None, "androidJvm", "jvm") or env == "non-jvm":
            continue
        s = (2 if usage == "java-runtime" else 1) + (20 if plat == "androidJvm" or env == "android" else 0) \
            + (10 if plat in (None, "jvm") else 0)
        if s > score:
            best, score = var, s
    return best


def meta(g, a, v):
    """(real g, a, v, type or None, deps, constraints) for a module; deps are (g, a, v, excludes, platform)."""
    data = fetch(base(g, a, v) + ".module")
    if data is not None:
        m = json.loads(data)
        var = pick_variant(m.get("variants", []))
        if var is None:
            return (g, a, v, None, [], [])
        if "available-at" in var:
            t = var["available-at"]
            return meta(t["group"], t["module"], t["version"])
        files = var.get("files", [])
        typ = None
        if files:
            typ = "aar" if files[0]["name"].endswith(".aar") else "jar"
        deps, cons = [], []
        for d in var.get("dependencies", []):
            ver = d.get("version", {})
            dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
            if not dv:
                continue
            ex = {(e.get("group", "*"), e.get("module", "*")) for e in d.get("excludes", [])}
            plat = d.get("attributes", {}).get("org.gradle.category") in ("platform", "enforced-platform")
            deps.append((d["group"], d["module"], clean(dv), ex, plat))
        for c in var.get("dependencyConstraints", []):
            ver = c.get("version", {})
            cv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
            if cv:
                cons.append((c["group"], c["module"], clean(cv)))
        return (g, a, v, typ, deps, cons)
    p = pom(g, a, v)
    if p is None:
        # The registry serves only some versions: take the lowest served one above the request.
        listing = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml") or b""
        served = [x for x in re.findall(r"<version>([^<]+)</version>", listing.decode())
                  if vkey(x) > vkey(v) and not re.search(r"alpha|beta|rc|dev", x)]
        for alt in sorted(served, key=vkey):
            if fetch(base(g, a, alt) + ".module") or fetch(base(g, a, alt) + ".pom"):
                print(f"flatdeps: {g}:{a}:{v} is not served; {alt} is taken", file=sys.stderr)
                return meta(g, a, alt)
        lower = [x for x in re.findall(r"<version>([^<]+)</version>", listing.decode())
                 if vkey(x) < vkey(v) and not re.search(r"alpha|beta|rc|dev", x)]
        for alt in sorted(lower, key=vkey, reverse=True):
            if fetch(base(g, a, alt) + ".module") or fetch(base(g, a, alt) + ".pom"):
                print(f"flatdeps: {g}:{a}:{v} is not served, nor a newer one; {alt} is taken", file=sys.stderr)
                return meta(g, a, alt)
        raise SystemExit(f"flatdeps: {g}:{a}:{v} is not served (no .module, no .pom)")
    typ = "aar" if p["packaging"] == "aar" else ("jar" if p["packaging"] in ("jar", "bundle") else None)
    deps = [(dg, da, dv, ex, False) for dg, da, dv, ex in p["deps"]]
    return (g, a, v, typ, deps, [])


_meta_cache = {}


def cmeta(g, a, v):
    k = (g, a, v)
    if k not in _meta_cache:
        _meta_cache[k] = meta(g, a, v)
    return _meta_cache[k]


def excluded(ex, g, a):
    return any((eg in ("*", g)) and (ea in ("*", a)) for eg, ea in ex)


def resolve(roots, pins, drops):
    floor = {}
    for g, a, v, _ in roots:
        floor[(g, a)] = max(floor.get((g, a), v), v, key=vkey)
    floor.update(pins)
    while True:
        selected, scope, constraints, changed = {}, {}, {}, False
        stack = [(g, a, s, frozenset()) for g, a, v, s in roots]
        seen = set()
        while stack:
            g, a, sc, ex = stack.pop()
            if (g, a) in drops:
                continue
            if (g, a, sc, ex) in seen:
                continue
            seen.add((g, a, sc, ex))
            v = pins.get((g, a), floor[(g, a)])
            rg, ra, rv, typ, deps, cons = cmeta(g, a, v)
            # A module takes the widest scope that reaches it: compile, then provided, then test.
            rank = {"compile": 0, "provided": 1, "test": 2}
            if (rg, ra) not in scope or rank[sc] < rank[scope[(rg, ra)]]:
                scope[(rg, ra)] = sc
            selected[(rg, ra)] = (rv, typ)
            for cg, ca, cv in cons:
                constraints[(cg, ca)] = max(constraints.get((cg, ca), cv), cv, key=vkey)
            for dg, da, dv, dex, plat in deps:
                if excluded(ex, dg, da):
                    continue
                if plat:
                    _, _, _, _, _, pcons = cmeta(dg, da, dv)
                    for cg, ca, cv in pcons:
                        constraints[(cg, ca)] = max(constraints.get((cg, ca), cv), cv, key=vkey)
                    continue
                if (dg, da) not in pins and vkey(dv) > vkey(floor.get((dg, da), "0")):
                    floor[(dg, da)] = dv
                    changed = True
                stack.append((dg, da, sc, ex | frozenset(dex)))
        for (cg, ca), cv in constraints.items():
            if (cg, ca) in floor and (cg, ca) not in pins and vkey(cv) > vkey(floor[(cg, ca)]):
                floor[(cg, ca)] = cv
                changed = True
        if not changed:
            return selected, scope


def main():
    roots_file = sys.argv[1] if len(sys.argv) > 1 else "deps-roots.txt"
    pom_file = sys.argv[2] if len(sys.argv) > 2 else "pom.xml"
    roots, pins, drops = [], {}, set()
    for line in open(roots_file):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        words = line.split()
        kind, coord = (words[0], words[1]) if len(words) == 2 else ("compile", words[0])
        parts = coord.split(":")
        if kind == "exclude":
            drops.add((parts[0], parts[1]))
            continue
        g, a, v = parts
        if kind == "pin":
            pins[(g, a)] = v
            kind = "compile"
        roots.append((g, a, v, kind))
    selected, scope = resolve(roots, pins, drops)
    rows = sorted((g, a, v, t, scope[(g, a)]) for (g, a), (v, t) in selected.items() if t)
    with ThreadPoolExecutor(8) as pool:
        found = list(pool.map(lambda r: exists(base(r[0], r[1], r[2]) + "." + r[3]), rows))
    missing = [f"{g}:{a}:{v}:{t}" for (g, a, v, t, _), ok in zip(rows, found) if not ok]
    if missing:
        raise SystemExit("flatdeps: not served: " + ", ".join(missing))
    out = []
    for g, a, v, t, sc in rows:
        extra = ("<type>aar</type>" if t == "aar" else "") + ("" if sc == "compile" else f"<scope>{sc}</scope>")
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{extra}"
                   "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    text = open(pom_file).read()
    begin, end = "<!-- flatdeps:begin -->", "<!-- flatdeps:end -->"
    i, j = text.index(begin) + len(begin), text.index(end)
    text = text[:i] + "\n" + "\n".join(out) + "\n    " + text[j:]
    open(pom_file, "w").write(text)
    print(f"flatdeps: {len(rows)} artifacts ({sum(1 for r in rows if r[3] == 'aar')} AARs) written to {pom_file}")


if __name__ == "__main__":
    main()
