#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml), after the unpack step has taken classes.jar and
# res out of each AAR into target/aar: links the app's and the libraries' resources with Debian's aapt2 (writing R for each package),
# gives the linked resources to Robolectric, and lays the sources that build/build-list.txt names
# under target/build-src, the folder the compilers read.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
mkdir -p "$t"; exec 9>"$t/.prepare.lock"; flock 9   # one run at a time
app_pkg=com.honeywell.easyset
# 1. each AAR, copied by build/libs under target/aar/files, taken apart under target/aar/<name>.
for f in "$t"/aar/files/*.aar "$t"/aar/files/test/*.aar; do
  n=$(basename "$f" .aar); case "$f" in */test/*) n=test/$n ;; esac
  d="$t/aar/$n"
  [ -f "$d/classes.jar" ] && [ "$d/classes.jar" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] || (cd "$d" && jar cf classes.jar -C "$d" AndroidManifest.xml)
  touch "$d/classes.jar"
done

# 2. resources: each library's res (written in what Debian's aapt2 reads: build/aapt_res.py) and the
#    app's are compiled by aapt2, then linked: R for the app, for the second package the code imports
#    (<app>.ui) and for each library package; public.xml keeps the ids the code uses.
gen=$(mktemp -d "$t/r.XXXX"); mkdir -p "$gen/flat"
res_args=() ; pkgs=()
for d in "$t"/aar/*/; do
  d=${d%/}
  case "$d" in */files|*/test) continue ;; esac
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] || continue
  if [ ! -f "$d/res.done" ]; then python3 "$root/build/aapt_res.py" "$d/res"; touch "$d/res.done"; fi
  [ -f "$d/res.zip" ] || aapt2 compile --dir "$d/res" -o "$d/res.zip"
  res_args+=(-R "$d/res.zip")
done
pkgs+=("$app_pkg.ui")
aapt2 compile --dir "$root/src/main/res" -o "$gen/flat/app.zip"
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt2 link -o "$gen/flat/app.ap_" -I /usr/share/android-framework-res/framework-res.apk --manifest "$root/src/main/AndroidManifest.xml" \
  --auto-add-overlay "${res_args[@]}" -R "$gen/flat/app.zip" "${assets[@]}" --java "$gen" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" 2>&1 | grep -v "generated id 'android:id/icon2'" >&2 || true
[ -f "$gen/flat/app.ap_" ] || { echo "aapt2 link failed" >&2; exit 1; }
python3 "$root/build/lstar.py" "$gen"
mkdir -p "$t/generated-sources"; mv "$gen/flat/app.ap_" "$t/app.ap_"; rm -rf "$gen/flat"
rm -rf "$t/generated-sources/r.old"; [ -d "$t/generated-sources/r" ] && mv "$t/generated-sources/r" "$t/generated-sources/r.old"
mv "$gen" "$t/generated-sources/r"; rm -rf "$t/generated-sources/r.old"

mkdir -p "$t/test-config/com/android/tools"
cat > "$t/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=$app_pkg
PROPS

# 3. the build list: each line a file, a folder (its own files) or folder/** (all below it),
#    relative to src/main/java; a line "test: PATH" names tests the same way, relative to
#    src/test/java, and "stubs: PATH" files of stubs/ (built with the tests). Laid in new folders (target/build-src, target/build-test), then swapped in.
#    A second build beside the first: PREP_SFX names its own folders (build-src$PREP_SFX; Maven's -Dprep.sfx) and PREP_EXTRA a file of more lines.
sfx=${PREP_SFX:-}
bs=$(mktemp -d "$t/build-src.XXXX"); bt=$(mktemp -d "$t/build-test.XXXX")
shopt -s globstar nullglob
link() { mkdir -p "$(dirname "$2")"; ln -sf "$1" "$2"; }
while read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  src=src/main/java; out=$bs
  case "$line" in test:*) src=src/test/java; out=$bt; line=$(echo "${line#test:}" | xargs) ;;
    stubs:*) src=stubs; out=$bt; line=$(echo "${line#stubs:}" | xargs) ;; esac
  cd "$root/$src"
  case "$line" in
    */\*\*) files=("${line%/**}"/**/*.java "${line%/**}"/**/*.kt) ;;
    *.java|*.kt) files=("$line") ;;
    *) files=("$line"/*.java "$line"/*.kt) ;;
  esac
  for f in "${files[@]}"; do link "$root/$src/$f" "$out/$f"; done
done < <(cat "$root/build/build-list.txt" ${PREP_EXTRA:+"$PREP_EXTRA"})
rm -rf "$t/build-test$sfx.old"; [ -d "$t/build-test$sfx" ] && mv "$t/build-test$sfx" "$t/build-test$sfx.old"
mv "$bt" "$t/build-test$sfx"; rm -rf "$t/build-test$sfx.old"
rm -rf "$t/build-src$sfx.old"; [ -d "$t/build-src$sfx" ] && mv "$t/build-src$sfx" "$t/build-src$sfx.old"
mv "$bs" "$t/build-src$sfx"; rm -rf "$t/build-src$sfx.old"
