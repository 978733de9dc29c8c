#!/usr/bin/env bash
# Writes target/kotlin-sources.txt, kotlinc's argfile: the app's .kt and .java files, the stubs and the
# generated R, less the files that the pom's maven-compiler-plugin <exclude> entries leave out.
# Arguments: $1 = ${project.basedir}   $2 = ${project.build.directory}
set -euo pipefail
base=$1; out=$2
mkdir -p "$out"
sed -n 's|.*<exclude>\(.*\)</exclude>.*|\1|p' "$base/pom.xml" > "$out/excluded.txt"
{
  for root in "$base/src/main/java" "$base/stubs/java"; do
    [ -d "$root" ] || continue
    (cd "$root" && find . \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort | grep -vxF -f "$out/excluded.txt" | sed "s|^|$root/|") || true
  done
  echo "$out/generated-sources/r"
} > "$out/kotlin-sources.txt"
