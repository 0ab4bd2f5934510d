#!/usr/bin/env bash
# Android resource step for a plain-Maven build (run by exec-maven-plugin in generate-sources).
# Usage: android-res.sh BASEDIR BUILDDIR APP_PACKAGE [EXTRA_R_PACKAGES colon-separated]
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3; EXTRA=${4:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "android-res.sh: needs Debian packages aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2; exit 1; }

# 1. classes of every AAR onto the class paths: target/classes is on the compile and test class path of
#    kotlinc, javac and surefire. Test-only AARs (androidx.test:monitor) go to target/test-classes.
mkdir -p "$OUT/classes" "$OUT/test-classes"
shopt -s nullglob
rm -rf "$OUT/aar" "$OUT/aar-test"
for scope in main test; do
  dest=$OUT/classes; unpacked=$OUT/aar
  [ $scope = test ] && { dest=$OUT/test-classes; unpacked=$OUT/aar-test; }
  for a in "$OUT"/aar-files/$scope/*.aar; do
    d=$unpacked/$(basename "$a" .aar); mkdir -p "$d"
    unzip -qo "$a" -d "$d"
    # keep META-INF/*.kotlin_module: kotlinc needs them to see top-level/extension functions (viewModels, viewModelScope)
    for j in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$j" -d "$dest"; done
    rm -f "$dest/META-INF/MANIFEST.MF"
    # AARs are written for aapt2 and a newer framework; rewrite what Debian's aapt (v1, API 29) rejects:
    # drop -v30.. qualifier dirs (they use API 30+ framework resources), let @id/x create ids like @+id/x
    [ -d "$d/res" ] && find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v[3-9][0-9]\(-.*\)?' -exec rm -rf {} +
    for x in "$d"/res/layout*/*.xml "$d"/res/menu*/*.xml; do sed -i 's#"@id/#"@+id/#g' "$x"; done
    for v in "$d"/res/values*/*.xml; do
      sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e '/<string name="[^"]*">[^<]*%[sdf][^<]*%[sdf]/ s#<string name=#<string formatted="false" name=#' \
        "$v"
    done
  done
done

# Attributes newer than the API-29 framework-res.apk that aapt compiles against (e.g. android:lStar, API 31):
# in a <declare-styleable> keep the R.styleable field name (Foo_android_lStar) via a local attr android_lStar;
# drop style items and XML attributes that use them.
mkdir -p "$OUT/android"
aapt dump resources "$FRAMEWORK" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$OUT/android/framework-attrs.txt"
AAR_RES=("$OUT"/aar/*/res)
if [ ${#AAR_RES[@]} -gt 0 ]; then
  grep -rhoE '(<attr name="android:[A-Za-z0-9_]+"|<item name="android:[A-Za-z0-9_]+"|[[:space:]]android:[A-Za-z0-9_]+=)' "${AAR_RES[@]}" \
    | grep -oE 'android:[A-Za-z0-9_]+' | cut -d: -f2 | sort -u > "$OUT/android/used-attrs.txt"
  for X in $(comm -23 "$OUT/android/used-attrs.txt" "$OUT/android/framework-attrs.txt"); do
    echo "android-res.sh: android:$X is not in framework-res.apk (API 29): renamed in styleables, dropped elsewhere"
    { grep -rlE "android:$X\b" "${AAR_RES[@]}" || true; } | xargs -r sed -i -E \
      -e "s#<attr name=\"android:$X\"[^>]*/>#<attr name=\"android_$X\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>#g" \
      -e "/<item name=\"android:$X\"/d" \
      -e "s#[[:space:]]android:$X=\"[^\"]*\"##g"
  done
fi

# <macro> (aapt2 only, e.g. material >= 1.8): inline every @macro/NAME, then drop the definitions
if [ ${#AAR_RES[@]} -gt 0 ] && grep -rqs '<macro ' "${AAR_RES[@]}"; then
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "${AAR_RES[@]}" | sed -E 's/[&~]/\\&/g' \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s~@macro/\1([^A-Za-z0-9_.]|$)~\2\\1~g#' > "$OUT/android/macros.sed"
  for pass in 1 2; do
    { grep -rlE '@macro/' "${AAR_RES[@]}" || true; } | xargs -r sed -i -E -f "$OUT/android/macros.sed"
  done
  { grep -rl '<macro ' "${AAR_RES[@]}" || true; } | xargs -r sed -i -E '/<macro name=.*<\/macro>/d'
fi

# 2. aapt: app res first (first -S wins), then each AAR's res. aapt writes a full R.java for the app package and the
#    extra (project) packages, and R.txt with every symbol. Each AAR package gets a small R.java with only the symbols
#    of its own R.txt (as AGP does), with the values from aapt's R.txt: library classes read androidx.appcompat.R etc. at run time.
RES=(-S "$BASE/src/main/res")
FULL=()
declare -A LIB_RTXT=()
for d in "$OUT"/aar/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -e "$d/R.txt" ]; then LIB_RTXT[$pkg]+="$d/R.txt "; else FULL+=("$pkg"); fi
  fi
done
[ -n "$EXTRA" ] && FULL+=(${EXTRA//:/ })
EXTRA_PKGS=$(IFS=:; echo "${FULL[*]}")
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r" "$OUT/android"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" ${EXTRA_PKGS:+--extra-packages "$EXTRA_PKGS"} \
  --output-text-symbols "$OUT/android" \
  -F "$OUT/android/resources.ap_"
rm -f "$OUT/android/r-missing.txt"
for pkg in "${!LIB_RTXT[@]}"; do
  [ "$pkg" = "$APP_PKG" ] && continue
  dir=$OUT/generated-sources/r/${pkg//.//}; mkdir -p "$dir"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -v missing_log="$OUT/android/r-missing.txt" '
    FNR == NR { key = $2 " " $3 ($1 == "int[]" ? "[]" : ""); v = $0; if ($1 == "int[]") sub(/^[^{]*/, "", v); else v = $4; val[key] = v; next }
    { key = $2 " " $3 ($1 == "int[]" ? "[]" : ""); if (seen[key]++) next
      if (!(key in val)) { missing++; print pkg ": " key >> missing_log; next }
      if (!($2 in n)) order[++types] = $2
      decl[$2, ++n[$2]] = "public static final " $1 " " $3 " = " val[key] ";" }
    END { print "package " pkg ";"; print "public final class R {"
      for (t = 1; t <= types; t++) { ty = order[t]; print "  public static final class " ty " {"
        for (i = 1; i <= n[ty]; i++) print "    " decl[ty, i]; print "  }" }
      print "}"
      if (missing) printf "android-res.sh: R of %s: %d symbols of its R.txt are not in the compiled resources (left out)\n", pkg, missing > "/dev/stderr" }
  ' "$OUT/android/R.txt" ${LIB_RTXT[$pkg]} > "$dir/R.java"
done

# 3. Robolectric (4.18.1 DefaultManifestFactory) reads com/android/tools/test_config.properties from the test
#    class path, as AGP writes it; of its keys it uses only these three (binary resources mode).
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/android/resources.ap_
android_custom_package=$APP_PKG
PROPS
