#!/usr/bin/env bash
# Compiles sources outside Maven and prints the errors per file and their count, to measure what is
# left before a file joins the build.
#   build/report.sh            the whole tree (src/main/java, stubs/, src/test/java), whatever the list says,
#                              less the files build/left-out.txt names
#   build/report.sh -l [P...]  the build list (build/build-list.txt: sources, "test:" and "stubs:"
#                              lines), plus the files or folders P (relative to src/main/java, or
#                              "test:P" relative to src/test/java, "stubs:P" to stubs/): would they compile if they joined?
# Tests and stubs/ (Java) are compiled with them, against the tests' class path.
# -v before the rest also prints every error. Each run works in a folder of its own under target/report.
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
cd "$root"
verbose=; [ "${1:-}" = -v ] && { verbose=1; shift; }
[ -d target/generated-sources/r ] || mvn -q -B -pl build/libs generate-sources >/dev/null
mkdir -p target/report
if [ ! -s target/report/cp.txt ] || [ build/app/pom.xml -nt target/report/cp.txt ]; then
  mvn -q -B -Preport -f build/app/pom.xml dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile="$root/target/report/cp.txt" >/dev/null
  mvn -q -B -Preport -f build/app/pom.xml dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile="$root/target/report/tools.txt" >/dev/null
fi
# stubs/ is built with the tests: the tests' class path (it holds the Kotlin compiler too) serves all.
cp=$(cat target/report/tools.txt)
# at most two runs compile at once (several developers share one machine)
slot=
while [ -z "$slot" ]; do
  for i in 1 2; do exec 9>"target/report/lock.$i"; flock -n 9 && { slot=$i; break; }; done
  [ -z "$slot" ] && sleep 2
done
t=$(mktemp -d "$root/target/report/run.XXXX")
if [ "${1:-}" = -l ]; then
  shift
  files=()
  while read -r line; do
    line=${line%%#*}; line=$(echo "$line" | xargs); [ -n "$line" ] && files+=("$line")
  done < build/build-list.txt
  files+=("$@")
  (shopt -s globstar nullglob
   for l in "${files[@]}"; do
     d=src/main/java; case "$l" in test:*) d=src/test/java; l=$(echo "${l#test:}" | xargs) ;;
       stubs:*) d=stubs; l=$(echo "${l#stubs:}" | xargs) ;; esac
     cd "$root/$d"
     case "$l" in */\*\*) printf '%s\n' "${l%/**}"/**/*.java "${l%/**}"/**/*.kt ;;
       *.java|*.kt) echo "$l" ;; *) printf '%s\n' "$l"/*.java "$l"/*.kt ;; esac | sed "s|^|$d/|"
   done) | sort -u > "$t/files.txt"
  find target/generated-sources/r -name '*.java' >> "$t/files.txt"
else
  find src/main/java target/generated-sources/r -name '*.java' -o -name '*.kt' > "$t/files.txt"
  [ -d stubs ] && find stubs -name '*.java' >> "$t/files.txt"; find src/test/java -name '*.java' >> "$t/files.txt"
fi
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's|^|src/main/java/|' build/left-out.txt > "$t/out.txt"
while read -r f; do [ -f "$f" ] && ! grep -qxF "$f" "$t/out.txt" && echo "$f"; done < "$t/files.txt" > "$t/files.ok"; mv "$t/files.ok" "$t/files.txt"
mkdir -p "$t/kt" "$t/java"
if grep -q '\.kt$' "$t/files.txt"; then
  java -Xmx2500m -cp "$(cat target/report/tools.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -no-stdlib -no-reflect \
    -jvm-target 17 -classpath "$cp" -d "$t/kt" @"$t/files.txt" > "$t/kotlin.log" 2>&1
else : > "$t/kotlin.log"; fi
grep '\.java$' "$t/files.txt" > "$t/java-files.txt"
javac -J-Xmx2g -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -cp "$cp:$t/kt" -d "$t/java" @"$t/java-files.txt" > "$t/javac.log" 2>&1
{ grep -oE '^(src/main/java|src/test/java|stubs)/[^:]+\.kt' "$t/kotlin.log"; grep -oE '^(src/main/java|src/test/java|stubs)/[^:]+\.java' "$t/javac.log"; } \
  | sort | uniq -c | sort -rn > "$t/per-file.txt"
[ -n "$verbose" ] && grep -hA2 -E '^(src/main/java|src/test/java|stubs)/.*(error:|: error)' "$t/kotlin.log" "$t/javac.log"
cat "$t/per-file.txt"
kt=$(grep -cE '^(src/main/java|src/test/java|stubs)/.*error:' "$t/kotlin.log"); jv=$(grep -cE '^(src/main/java|src/test/java|stubs)/.*\.java:[0-9]+: error:' "$t/javac.log")
echo "kotlin: $kt errors; java: $jv errors; files with errors: $(wc -l < "$t/per-file.txt")  (logs: ${t#$root/})"
