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
rm -rf "$t/generated-sources/r" "$t/r-txt"
mkdir -p "$t/generated-sources/r" "$t/r-txt"
args=(-S src/main/res)
for d in "${res_dirs[@]}"; do args+=(-S "$d"); done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" \
  "${assets[@]}" -I "$fw" --min-sdk-version 24 --target-sdk-version 34 \
  -m -J "$t/generated-sources/r" --output-text-symbols "$t/r-txt" -F "$t/resources.ap_" > "$t/aapt.log" 2>&1 \
  || { grep -v -e 'nothing matches overlay file' -e 'skipping file' "$t/aapt.log" >&2; echo "build-res: aapt failed" >&2; exit 1; }
python3 tools/nav-r.py src/main/res "$t/generated-sources/r/com/lanrovo/jalvomex/R.java"
python3 tools/gen-lib-r.py "$t/r-txt/R.txt" "$t/aars" "$t/generated-sources/r"
