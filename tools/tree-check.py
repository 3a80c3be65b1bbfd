#!/usr/bin/env python3
"""The whole-tree check: compiles every file of src/main/java (listed in build-excludes.txt or not)
plus stubs/, and writes the compile errors per file.

Usage: python3 tools/tree-check.py            (from the project root)
Runs the build's prepare steps (AARs, resources, R), then kotlinc over all Kotlin and Java
sources (Kotlin errors) and javac over all Java sources (Java errors; Kotlin classes come from
the last build, so a Java file that needs a Kotlin file outside the build counts that too).
Writes target/tree-check/errors.txt (each file with its count and messages) and
target/tree-check/counts.tsv (file, Kotlin errors, Java errors), and prints the totals and the
listed files that now have no error.
"""
import os
import re
import subprocess
import sys
from collections import defaultdict

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
os.chdir(ROOT)
SRC = "src/main/java"
OUT = "target/tree-check"
os.makedirs(OUT, exist_ok=True)
env = dict(os.environ)
env["MAVEN_OPTS"] = env.get("MAVEN_OPTS", "") + " -XX:TieredStopAtLevel=4 -Xmx4g -Xss8m"


def mvn(*args, log):
    with open(log, "w") as f:
        return subprocess.run(["mvn", "-B", *args], stdout=f, stderr=subprocess.STDOUT, env=env).returncode


print("tree-check: preparing (AARs, resources, R, class path)")
if mvn("process-sources", "dependency:build-classpath", "-Dmdep.outputFile=target/classpath.txt",
       "-Dmdep.includeScope=compile", log=f"{OUT}/prepare.log"):
    sys.exit(f"tree-check: the prepare step failed, see {OUT}/prepare.log")

errors = defaultdict(lambda: {"kotlin": [], "java": []})
print("tree-check: kotlinc over the whole tree")
# The build's own source root (target/build-src) is pointed at an empty folder, or every file in
# the build would stand twice.
os.makedirs("target/tree-check-empty", exist_ok=True)
mvn("kotlin:compile@tree-check", "-Dbuild.src=target/tree-check-empty", log=f"{OUT}/kotlin.log")
kt = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?(/\S+?\.(?:kt|java)):(?: \()?(\d+)[:,] ?(\d+)\)? (.*)$")
for line in open(f"{OUT}/kotlin.log", encoding="utf-8", errors="replace"):
    m = kt.match(line.rstrip("\n"))
    if m:
        # The plugin prints each error twice (as it comes, then in the failure summary).
        e = f"{m.group(2)}:{m.group(3)} {m.group(4)}"
        found = errors[os.path.relpath(m.group(1), ROOT)]["kotlin"]
        if e not in found:
            found.append(e)

print("tree-check: javac over the whole tree")
java_files = []
for d in (SRC, "stubs/java"):
    for root, _, files in os.walk(d):
        java_files += [os.path.join(root, f) for f in files if f.endswith(".java")]
with open(f"{OUT}/java-files.txt", "w") as f:
    f.write("\n".join(java_files))
cp = "target/classes:" + open("target/classpath.txt").read().strip()
with open(f"{OUT}/java.log", "w") as f:
    subprocess.run(["javac", "-d", "target/tree-check-java", "-cp", cp, "-proc:none", "-nowarn",
                    "-encoding", "UTF-8", "-Xmaxerrs", "10000000", "-XDshould-stop.ifError=FLOW",
                    "-XDshould-stop.ifNoError=FLOW", f"@{OUT}/java-files.txt"],
                   stdout=f, stderr=subprocess.STDOUT)
jv = re.compile(r"^(\S+\.java):(\d+): error: (.*)$")
for line in open(f"{OUT}/java.log", encoding="utf-8", errors="replace"):
    m = jv.match(line.rstrip("\n"))
    if m:
        errors[os.path.relpath(m.group(1), ROOT)]["java"].append(f"{m.group(2)} {m.group(3)}")

excluded = set()
for line in open("build-excludes.txt"):
    line = line.strip()
    if line and not line.startswith("#"):
        excluded.add(os.path.join(SRC, line))
# Copies that stay out on purpose (build-kept-out.txt) are never offered for admission.
kept_out = set()
if os.path.exists("build-kept-out.txt"):
    kept_out = {os.path.join(SRC, l.strip()) for l in open("build-kept-out.txt") if l.strip() and not l.startswith("#")}
rows = sorted(((p, len(e["kotlin"]), len(e["java"])) for p, e in errors.items()), key=lambda r: -(r[1] + r[2]))
with open(f"{OUT}/counts.tsv", "w") as f:
    f.write("file\tkotlin\tjava\n")
    for p, k, j in rows:
        f.write(f"{p}\t{k}\t{j}\n")
with open(f"{OUT}/errors.txt", "w") as f:
    for p, k, j in rows:
        f.write(f"== {p} ({k + j})\n")
        for e in errors[p]["kotlin"]:
            f.write(f"  kt {e}\n")
        for e in errors[p]["java"]:
            f.write(f"  java {e}\n")
all_files = []
for root, _, files in os.walk(SRC):
    all_files += [os.path.join(root, f) for f in files if f.endswith((".kt", ".java"))]
clean_listed = sorted(p for p in all_files if p in excluded and p not in errors and p not in kept_out)
with open(f"{OUT}/clean-but-listed.txt", "w") as f:
    f.write("\n".join(clean_listed) + "\n")
total = sum(k + j for _, k, j in rows)
print(f"tree-check: {total} errors ({sum(r[1] for r in rows)} Kotlin, {sum(r[2] for r in rows)} Java) "
      f"in {len(rows)} files of {len(all_files)}; {len(all_files) - len(excluded)} files in the build; "
      f"{len(clean_listed)} listed files have no error (see {OUT}/clean-but-listed.txt)")
print(f"tree-check: per file in {OUT}/counts.tsv and {OUT}/errors.txt")
