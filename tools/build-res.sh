#!/usr/bin/env bash
# The resource step: the app's res plus each AAR's res (fixed for aapt v1) -> the app's R, the
# libraries' R classes and the resource APK that Robolectric reads.
# Usage: build-res.sh <framework-res.apk>   (run from the project root; Maven runs it there)
set -euo pipefail
fw="$1"
cd "$(dirname "$0")/.."
t=target
res_dirs=()
for d in "$t"/aars/*/res; do [ -d "$d" ] && res_dirs+=("$d"); done
python3 tools/fix-aar-res.py "$fw" "${res_dirs[@]}"
rm -rf "$t/generated-sources/r" "$t/r-txt" "$t/res-app"
mkdir -p "$t/generated-sources/r" "$t/r-txt"
# aapt v1 knows no navigation folder: the graphs go in as xml resources, and R.navigation is
# written below with the same ids (NavInflater reads them with getXml all the same).
cp -r src/main/res "$t/res-app"
if [ -d "$t/res-app/navigation" ]; then
  mkdir -p "$t/res-app/xml"; mv "$t/res-app/navigation/"*.xml "$t/res-app/xml/"; rmdir "$t/res-app/navigation"
fi
args=(-S "$t/res-app")
for d in "${res_dirs[@]}"; do args+=(-S "$d"); done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" \
  "${assets[@]}" -I "$fw" --min-sdk-version 24 --target-sdk-version 34 \
  -m -J "$t/generated-sources/r" --output-text-symbols "$t/r-txt" -F "$t/resources.ap_" > "$t/aapt.log" 2>&1 \
  || { grep -v -e 'nothing matches overlay file' -e 'skipping file' "$t/aapt.log" >&2; echo "build-res: aapt failed" >&2; exit 1; }
if [ -d src/main/res/navigation ]; then
  python3 - "$t/generated-sources/r/com/lanrovo/jalvomex/R.java" src/main/res/navigation <<'PY'
import os, re, sys
r, nav = sys.argv[1], sys.argv[2]
src = open(r).read()
xml = re.search(r"public static final class xml \{(.*?)\n    \}", src, re.S).group(1)
names = {os.path.splitext(f)[0] for f in os.listdir(nav) if f.endswith(".xml")}
lines = [l for l in xml.split("\n") if re.search(r"int (\w+)=", l) and re.search(r"int (\w+)=", l).group(1) in names]
cls = "    public static final class navigation {\n" + "\n".join(lines) + "\n    }\n"
open(r, "w").write(src.replace("    public static final class xml {", cls + "    public static final class xml {", 1))
PY
fi
# The R of the app's own feature module (one file imports it): the app's R under that package.
for p in com.lanrovo.feature.quaverio; do
  d="$t/generated-sources/r/${p//.//}"; mkdir -p "$d"
  sed "s/^package com\.lanrovo\.jalvomex;/package $p;/" "$t/generated-sources/r/com/lanrovo/jalvomex/R.java" > "$d/R.java"
done
python3 tools/gen-lib-r.py "$t/r-txt/R.txt" "$t/aars" "$t/generated-sources/r"
