#!/bin/bash
# Source staging (run by exec-maven-plugin in generate-sources):
#  1. copies src/main/java into target/staged-src, less the paths listed in the staged-out file
#     (one path a line under src/main/java, a folder or a file; '#' starts a comment), so that files
#     whose part does not compile yet stay out of both kotlinc and javac
#  2. takes Cordova 3.x's framework sources from the npm package cordova-android into target/cordova-src
#     (the wincordova pages are written against that API, which Maven Central does not serve)
# usage: stage-src.sh <basedir> <staged-out file> <cordova-android version>
set -euo pipefail
base=$1; list=$2; cordova=$3
T="$base/target"
rm -rf "$T/staged-src"; mkdir -p "$T"
cp -al "$base/src/main/java" "$T/staged-src" 2>/dev/null || cp -a "$base/src/main/java" "$T/staged-src"
n=0
while read -r p; do
  p="${p%%#*}"; p="${p%"${p##*[![:space:]]}"}"
  [ -n "$p" ] || continue
  rm -rf "$T/staged-src/$p"; n=$((n+1))
done < "$list"
if [ ! -d "$T/cordova-src" ]; then
  mkdir -p "$T/npm"
  (cd "$T/npm" && npm pack --silent "cordova-android@$cordova" >/dev/null && tar xzf "cordova-android-$cordova.tgz")
  cp -a "$T/npm/package/framework/src" "$T/cordova-src"
fi
echo "stage-src: $n paths staged out, $(find "$T/staged-src" -name '*.java' -o -name '*.kt' | wc -l) sources in"
