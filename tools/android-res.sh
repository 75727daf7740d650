#!/usr/bin/env bash
# Android resource step for a Maven build (run by exec-maven-plugin in generate-sources).
#   android-res.sh <basedir> <target dir> <app package>
# Needs: aapt2 + framework-res.apk + unzip (Debian: apt-get install aapt android-framework-res unzip), sed, awk.
# Input : <target>/aars/main.txt, <target>/aars/test.txt  (':'-separated .aar paths, from dependency:build-classpath)
# Output: <target>/aars/main/<artifact>-<version>/    (each AAR unpacked)
#         <target>/classes, <target>/test-classes     (+ the AARs' classes.jar and libs/*.jar, extracted)
#         <target>/generated-sources/r/**/R.java   (app R + one R per library package)
#         <target>/android/resources.ap_          (compiled resources + binary manifest + assets)
#         <target>/test-classes/com/android/tools/test_config.properties  (tells Robolectric where they are)
set -euo pipefail
BASE=$1; T=$2; PKG=$3
AAPT2=${AAPT2:-aapt2}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT2" >/dev/null || { echo "android-res.sh: $AAPT2 not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-res.sh: $FW not found (apt-get install android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found (apt-get install unzip)" >&2; exit 1; }
W=$T/android; GEN=$T/generated-sources/r
rm -rf "$W" "$GEN" "$T/app-sources" "$T/aars/main" "$T/aars/test"
mkdir -p "$W/flat" "$GEN" "$T/aars/main" "$T/aars/test" "$T/classes" "$T/test-classes/com/android/tools"

# 0. unpack the AARs; their classes.jar and libs/*.jar go straight into the class output dirs
LIBDIRS=()
unpack() {  # <list file> <unpack root> <classes dir>
  local f d
  for f in $(tr ':' ' ' < "$1"); do
    d=$2/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$3"; fi
    done
    if [ "$2" = "$T/aars/main" ]; then LIBDIRS=("$d" "${LIBDIRS[@]}"); fi   # reversed: first-declared AAR wins overlays
  done
}
unpack "$T/aars/main.txt" "$T/aars/main" "$T/classes"
unpack "$T/aars/test.txt" "$T/aars/test" "$T/test-classes"

# 1. android-ext.apk: the public framework resources of API 30..35 (android:lStar, @android:color/system_*, ...)
#    that the API 29 framework-res.apk lacks, with their real IDs, as a second "android" package (-x = id 0x01).
printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$W/ext-manifest.xml"
"$AAPT2" compile --dir "$BASE/tools/framework-ext/res" -o "$W/flat/framework-ext.zip"
"$AAPT2" link -x --manifest "$W/ext-manifest.xml" -o "$W/android-ext.apk" "$W/flat/framework-ext.zip"

# 2. compile each library's res/ (in place, in target/aars); expand <macro> (material >= 1.8) first: aapt2 10 lacks it
OVERLAYS=(); ASSETS=(); : > "$W/lib-r.txt"
for d in "${LIBDIRS[@]}"; do
  name=${d##*/}
  if [ -f "$d/res/values/values.xml" ] && grep -q '<macro ' "$d/res/values/values.xml"; then
    sed -n 's|^[[:space:]]*<macro name="\([^"]*\)">\([^<]*\)</macro>[[:space:]]*$|s\|@macro/\1\\([^A-Za-z0-9_]\\)\|\2\\1\|g|p' "$d/res/values/values.xml" > "$W/$name.macros.sed"
    grep -rl '@macro/' "$d/res" | xargs -r sed -i -f "$W/$name.macros.sed"
    sed -i '/^[[:space:]]*<macro name=/d' "$d/res/values/values.xml"
  fi
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$W/flat/$name.zip"
    OVERLAYS+=(-R "$W/flat/$name.zip")
  fi
  if [ -d "$d/assets" ] && [ -n "$(find "$d/assets" -type f -print -quit)" ]; then ASSETS+=(-A "$d/assets"); fi
  lp=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [ -n "$lp" ] && [ "$lp" != "$PKG" ]; then echo "$lp $d/R.txt" >> "$W/lib-r.txt"; fi
done

# 3. link: framework (API 29) + ext, then every res set as an overlay (-R: the last one given wins), the app's
#    res last. (A plain positional input is a base that ALL -R overlays override: libraries would beat the
#    app, e.g. live-event-bus-x's own string app_name.)
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$W/flat/app.zip"
if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets" "${ASSETS[@]}"); fi
"$AAPT2" link -o "$W/resources.ap_" --manifest "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" -I "$W/android-ext.apk" --auto-add-overlay \
  --java "$GEN" --output-text-symbols "$W/R.txt" \
  "${OVERLAYS[@]}" -R "$W/flat/app.zip" "${ASSETS[@]}"

# 4. an R class per library package, holding only the symbols in that AAR's R.txt, with the app's final values
#    (what AGP does; --extra-packages would write the full 2 MB R.java once per package)
for lp in $(cut -d' ' -f1 "$W/lib-r.txt" | sort -u); do
  out="$GEN/${lp//.//}/R.java"; mkdir -p "$(dirname "$out")"
  grep "^$lp " "$W/lib-r.txt" | cut -d' ' -f2 | xargs cat | sort -u -k2,2 -k3,3 | awk -v pkg="$lp" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    !(($2 " " $3) in val) { next }
    { if ($2 != cur) { if (cur != "") print "  }"; print "  public static final class " $2 " {"; cur = $2 }
      v = val[$2 " " $3]
      if ($1 == "int[]") { gsub(/[{}]/, "", v); print "    public static final int[] " $3 " = {" v "};" }
      else print "    public static final int " $3 " = " v ";" }
    BEGIN { print "package " pkg ";\n\npublic final class R {\n  private R() {}" }
    END { if (cur != "") print "  }"; print "}" }' "$W/R.txt" - > "$out"
done

# 5. Robolectric (4.18.1 reads exactly these three keys from com/android/tools/test_config.properties)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$W/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res.sh: $(( ${#OVERLAYS[@]} / 2 )) library res dirs, $(wc -l < "$W/lib-r.txt") library R.txt -> $(find "$GEN" -name R.java | wc -l) R classes"
