#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) in the project dir, after
# maven-dependency-plugin has copied every AAR (transitively) to target/aar/.
#  1. unzips each AAR to target/aar/<name>/, and its classes.jar (and libs/*.jar)
#     into target/classes: so they are on the compile and test class path;
#  2. runs aapt once over the app's res and every AAR's res: R.java for the app and
#     for each library package -> target/generated-sources/r, resources -> target/app.apk.
# A library package whose R.java is hand-written under src/main/java is left out of
# --extra-packages (else it would be defined twice).
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FRAMEWORK ]; then
  echo "aar.sh: needs Debian packages: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi

out=target
gen=$out/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen" "$out/classes"
res=(); pkgs=()
for aar in "$out"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  if [ -d "$d/res" ]; then
    # AAR res is written for aapt2; four things aapt (v1) rejects, rewritten in place:
    #  <id name="x"/> shorthand; android:lStar (API 31, absent from Debian's API 29
    #  framework-res: made a local attr, so the R field keeps its name); a format on an
    #  android: attr ("already defined"); @id/x used before its @+id/x in a layout.
    sed -i -e 's/<id name=/<item type="id" name=/g' \
           -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' \
           -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      "$d"/res/values*/*.xml 2>/dev/null || true
    sed -i 's#"@id/#"@+id/#g' "$d"/res/layout*/*.xml 2>/dev/null || true
    res+=(-S "$d/res")
  fi
  # an R class for each library with symbols (R.txt), as the Android Gradle plugin does
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -f "src/main/java/${pkg//.//}/R.java" ] || pkgs+=("$pkg")
done
rm -f "$out/classes/module-info.class"   # a jar's module descriptor would make javac see a module

# the project's own view libraries: their R classes come from the app's res
pkgs+=(com.rallerel.eac.calendarview com.rallerel.eac.eacmaskededittext com.rallerel.eac.splitcharsview)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)   # packed into the apk

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I $FRAMEWORK --extra-packages "$extra" \
  -J "$gen" -F "$out/app.apk"
