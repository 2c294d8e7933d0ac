#!/bin/bash
# Android build step for plain Maven (run by exec-maven-plugin in generate-sources):
#  1. unpack every AAR copied by maven-dependency-plugin into target/aars/<name>/ and unzip its
#     classes.jar (+ libs/*.jar) into target/classes; test-only AARs into target/test-classes
#  2. aapt: R.java for the main package, the extra packages and every AAR's package,
#     plus the binary resources apk target/resources.ap_ (read by Robolectric)
#  3. R2.java copies (butterknife style) for the given packages
# usage: gen-r.sh <basedir> <mainPackage> <extraPackages ':'-sep> <r2Packages ':'-sep>
set -euo pipefail
base=$1; pkg=$2; extra=$3; r2=$4
T="$base/target"
out="$T/generated-sources/r"
shopt -s nullglob

unpack() { # <dir with .aar files> <aars dir> <classes dir>
  mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    d="$2/$(basename "$a" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      (cd "$3" && jar xf "$j" && rm -rf META-INF)
    done
  done
}
unpack "$T/aar-files" "$T/aars" "$T/classes"
unpack "$T/test-aar-files" "$T/test-aars" "$T/test-classes"

# aapt (v1) rejects a format on a re-declared android: attribute inside <declare-styleable>
# (constraintlayout 2.x: <attr format="float" name="android:alpha"/>), which aapt2 accepts: drop the format
for f in "$T"/aars/*/res/values*/*.xml; do
  perl -pi -e 's/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/<attr name="$1"/g; s/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/<attr name="$1"/g' "$f"
done

rm -rf "$out"; mkdir -p "$out"
res_args=(-S "$base/src/main/res")          # app resources first: leftmost -S wins
pkgs="$extra"
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  if [ -n "$p" ] && [ "$p" != "$pkg" ]; then pkgs="$pkgs:$p"; fi
done
pkgs="${pkgs#:}"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" ${pkgs:+--extra-packages "$pkgs"} \
  -A "$base/src/main/assets" -F "$T/resources.ap_"
# the tree holds its own brilarex.zct.hsgd.wincrm.Manifest: aapt's copy of a class that the tree has would clash
(cd "$out" && for m in $(find . -name Manifest.java); do if [ -f "$base/src/main/java/$m" ]; then rm "$m"; fi; done)
for p in ${r2//:/ }; do
  d="$out/${p//.//}"
  sed -e 's/^public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
echo "gen-r: $(find "$out" -name 'R*.java' | wc -l) R/R2 files, apk $(stat -c %s "$T/resources.ap_") bytes"
