#!/usr/bin/env python3
"""Rewrites first-commit files that come into the build the way the earlier sessions rewrote them.

Usage (from the project root; paths relative to the root or to src/main/java):
  python3 tools/rewrite.py FILE...     rewrite each file: the stored patch's part for it where the patch holds
                                       one (tools/rewrite/rewrites.patch), else the name maps
  python3 tools/rewrite.py --maps      read the name maps off the stored patch again

A first-commit file that is not in the build keeps its first-commit text; the rewrites that earlier sessions made
in such files are kept as tools/rewrite/rewrites.patch (first-commit text -> rewritten text, one part a file), so
that a file a job brings in gets them back in one step. The maps are read off that patch:
  tools/rewrite/imports.tsv   old import -> new import (a removed import and an added one of the same simple name
                              in one file), with the number of files that did so
  tools/rewrite/names.tsv     obfuscated or invented class -> real class (a removed import whose uses were rewritten
                              to an added import's class), with the number of lines that did so
A file the patch does not hold gets its imports of mapped names pointed at the new names and the qualified uses of
mapped names rewritten; what is left (members, shapes) is mended by hand.
"""
import collections
import difflib
import os
import re
import subprocess
import sys

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
DIR = os.path.join(ROOT, "tools", "rewrite")
PATCH = os.path.join(DIR, "rewrites.patch")
SRC = "src/main/java/"
IMPORT = re.compile(r"^import\s+([\w.$]+)(?:\s+as\s+(\w+))?\s*;?\s*$")
OBFUSCATED = re.compile(r"^[a-z]{1,3}\d*\.[\w.$]+$|^[\w.$]+\.\w+_2$")
TOKEN = re.compile(r"[A-Za-z_$][\w$]*(?:\.[A-Za-z_$][\w$]*)*|\S")


def parts():
    """The stored patch's parts: path -> text of the part."""
    out, path, buf = {}, None, []
    with open(PATCH, encoding="utf-8", errors="surrogateescape") as f:
        for line in f:
            if line.startswith("diff --git "):
                if path:
                    out[path] = "".join(buf)
                path, buf = line.rstrip("\n").split(" b/", 1)[1], []
            buf.append(line)
    if path:
        out[path] = "".join(buf)
    return out


def hunks(text):
    """(removed lines, added lines) of each hunk of one part."""
    out = []
    for line in text.split("\n"):
        if line.startswith("@@"):
            out.append(([], []))
        elif out and line.startswith("-") and not line.startswith("---"):
            out[-1][0].append(line[1:])
        elif out and line.startswith("+") and not line.startswith("+++"):
            out[-1][1].append(line[1:])
    return out


def read_maps():
    imports, names = collections.Counter(), collections.Counter()
    for text in parts().values():
        hs = hunks(text)
        removed = {m.group(1) for h in hs for l in h[0] for m in [IMPORT.match(l.strip())] if m}
        added = {m.group(1) for h in hs for l in h[1] for m in [IMPORT.match(l.strip())] if m}
        by_simple = collections.defaultdict(set)
        for name in added:
            by_simple[name.rsplit(".", 1)[-1]].add(name)
        for name in removed - added:
            targets = by_simple.get(name.rsplit(".", 1)[-1], set())
            if len(targets) == 1:
                imports[(name, next(iter(targets)))] += 1
        simple_old = {name.rsplit(".", 1)[-1]: name for name in removed}
        for old_lines, new_lines in hs:
            if len(old_lines) != len(new_lines):
                continue
            for old, new in zip(old_lines, new_lines):
                a, b = TOKEN.findall(old), TOKEN.findall(new)
                for op, i1, i2, j1, j2 in difflib.SequenceMatcher(None, a, b, autojunk=False).get_opcodes():
                    if op != "replace" or i2 - i1 != 1 or j2 - j1 != 1:
                        continue
                    was, now = a[i1], b[j1]
                    was = simple_old.get(was, was) if "." not in was else was
                    if was not in removed and not OBFUSCATED.match(was):
                        continue
                    now = next(iter(by_simple[now])) if len(by_simple.get(now, ())) == 1 else now
                    if "." in now and now != was:
                        names[(was, now)] += 1
    for file, table in (("imports.tsv", imports), ("names.tsv", names)):
        best = {}
        for (old, new), count in table.most_common():
            best.setdefault(old, (new, count))
        with open(os.path.join(DIR, file), "w") as f:
            f.write("old\tnew\tcount\n")
            for old in sorted(best):
                f.write(f"{old}\t{best[old][0]}\t{best[old][1]}\n")
        print(f"{file}: {len(best)} names")


def load(file):
    with open(os.path.join(DIR, file)) as f:
        next(f)
        return {row[0]: row[1] for row in (line.rstrip("\n").split("\t") for line in f)}


def by_maps(path, maps):
    with open(path, encoding="utf-8", errors="surrogateescape") as f:
        lines = f.read().split("\n")
    imported = {}
    for i, line in enumerate(lines):
        m = IMPORT.match(line.strip())
        if m and m.group(1) in maps:
            imported[m.group(1).rsplit(".", 1)[-1]] = maps[m.group(1)]
            lines[i] = line.replace(m.group(1), maps[m.group(1)], 1)
    qualified = re.compile(r"(?<![\w.$])(" + "|".join(re.escape(n) for n in sorted(maps, key=len, reverse=True) if "." in n) + r")(?![\w$])")
    changed = 0
    for i, line in enumerate(lines):
        if line.lstrip().startswith(("import ", "package ")):
            continue
        new = qualified.sub(lambda m: maps[m.group(1)], line)
        if new != line:
            lines[i], changed = new, changed + 1
    with open(path, "w", encoding="utf-8", errors="surrogateescape") as f:
        f.write("\n".join(lines))
    return len(imported), changed


def main(args):
    os.chdir(ROOT)
    if args == ["--maps"]:
        read_maps()
        return 0
    stored = parts()
    maps = {**load("names.tsv"), **load("imports.tsv")}
    for arg in args:
        path = arg if arg.startswith(SRC) else SRC + arg
        if path in stored:
            run = subprocess.run(["git", "apply", "--unidiff-zero", "-"], input=stored[path].encode("utf-8", "surrogateescape"),
                                 capture_output=True)
            print(f"{path}: stored rewrite " + ("applied" if run.returncode == 0 else "NOT applied: " + run.stderr.decode().strip()))
        else:
            imports, uses = by_maps(path, maps)
            print(f"{path}: name maps: {imports} imports, {uses} lines of qualified uses")
    return 0


if __name__ == "__main__":
    sys.exit(main(sys.argv[1:]))
