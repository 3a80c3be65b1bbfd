#!/usr/bin/env python3
"""Brings files into the build: takes the given files (default: those the last tree-check found
without error, target/tree-check/clean-but-listed.txt) off build-excludes.txt, then compiles the
build and puts back on the list each file that fails, until the build compiles.

Usage: python3 tools/admit.py [file-list]     (paths relative to the project root or src/main/java)
"""
import os
import re
import subprocess
import sys

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
os.chdir(ROOT)
SRC = "src/main/java/"
env = dict(os.environ)
env["MAVEN_OPTS"] = env.get("MAVEN_OPTS", "") + " -XX:TieredStopAtLevel=4 -Xmx4g -Xss8m"


def rel(p):
    p = p.strip()
    return p[len(SRC):] if p.startswith(SRC) else p


listed = [l.rstrip("\n") for l in open("build-excludes.txt")]
wanted = {rel(l) for l in open(sys.argv[1] if len(sys.argv) > 1 else "target/tree-check/clean-but-listed.txt") if l.strip()}
inside = set(wanted)
err = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?" + re.escape(ROOT) + r"/(?:target/build-src|src/main/java)/(\S+?\.(?:kt|java))[:\[]")
for round_ in range(1, 40):
    with open("build-excludes.txt", "w") as f:
        f.write("".join(l + "\n" for l in listed if l not in inside))
    with open("target/admit.log", "w") as log:
        rc = subprocess.run(["mvn", "-B", "compile"], stdout=log, stderr=subprocess.STDOUT, env=env).returncode
    bad = set()
    for line in open("target/admit.log", encoding="utf-8", errors="replace"):
        m = err.match(line)
        if m and m.group(1) in inside:
            bad.add(m.group(1))
    print(f"admit: round {round_}: {len(inside)} of the given files in, build rc={rc}, {len(bad)} failing")
    if rc == 0:
        break
    if not bad:
        sys.exit("admit: the build fails on files that were already in; see target/admit.log")
    inside -= bad
print(f"admit: {len(inside)} of {len(wanted)} files came off build-excludes.txt")
